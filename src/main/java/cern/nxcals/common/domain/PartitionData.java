/*
 * Read-only view of a partition as a numeric id plus its key values, deserialized by Jackson as
 * PartitionDataImpl and built in code through the nested Builder.
 */
package cern.nxcals.common.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.Map;

@JsonDeserialize(as = PartitionDataImpl.class)
public interface PartitionData {
	long getId();

	Map<String, Object> getKeyValues();

	@JsonPOJOBuilder(withPrefix = "")
	class Builder {
		/**
		 * A primitive, so a partition built without calling id() gets 0 rather than null.
		 */
		private long id;
		private Map<String, Object> keyValues;

		public Builder id(long id) {
			this.id = id;
			return this;
		}

		public Builder keyValues(Map<String, Object> keyValues) {
			this.keyValues = keyValues;
			return this;
		}

		public PartitionData build() {
			return new PartitionDataImpl(id, keyValues);
		}
	}
}
