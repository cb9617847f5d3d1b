/*
 * Request to find or create an entity from its entity key values, partition key values and schema
 * text. Jackson deserializes it as FindOrCreateEntityRequestImpl, and code builds it through the
 * nested Builder. The builder only collects values; any checking or copying is left to the
 * implementation it constructs.
 */
package cern.nxcals.common.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.Map;

@JsonDeserialize(as = FindOrCreateEntityRequestImpl.class)
public interface FindOrCreateEntityRequest {
    Map<String, Object> getEntityKeyValues();

    Map<String, Object> getPartitionKeyValues();

    String getSchema();

    /**
     * Fluent setters named exactly like the properties, as the empty Jackson prefix declares;
     * every setter returns the same builder so calls can be chained in any order.
     */
    @JsonPOJOBuilder(withPrefix = "")
    class Builder {
        private Map<String, Object> entityKeyValues;
        private Map<String, Object> partitionKeyValues;
        private String schema;

        public Builder entityKeyValues(Map<String, Object> entityKeyValues) {
            this.entityKeyValues = entityKeyValues;
            return this;
        }

        public Builder partitionKeyValues(Map<String, Object> partitionKeyValues) {
            this.partitionKeyValues = partitionKeyValues;
            return this;
        }

        public Builder schema(String schema) {
            this.schema = schema;
            return this;
        }

        /**
         * Passes the collected maps and schema to the implementation as they are, so a setter
         * never called leaves null there.
         */
        public FindOrCreateEntityRequest build() {
            return new FindOrCreateEntityRequestImpl(entityKeyValues, partitionKeyValues, schema);
        }
    }
}
