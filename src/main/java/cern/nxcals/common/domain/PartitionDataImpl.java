/*
 * Immutable partition record holding an id and a map of partition key values, with equality over
 * both.
 */
package cern.nxcals.common.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.NotEmpty;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@EqualsAndHashCode
@ToString
@JsonDeserialize(builder = PartitionData.Builder.class)
@FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
final class PartitionDataImpl implements PartitionData {

	long id;

	@NotEmpty
	Map<String, Object> keyValues;

	@Override
	public Map<String, Object> getKeyValues() {
		// Returns a fresh copy on each call, so callers' edits never reach the stored map.
		return new HashMap<>(keyValues);
	}

	public PartitionDataImpl(long id, Map<String, Object> keyValues) {
		this.id = id;
		this.keyValues = keyValues;
	}

	@Override
	public long getId() {
		return id;
	}

}
