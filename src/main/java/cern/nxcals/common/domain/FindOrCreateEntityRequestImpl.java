/*
 * Immutable request naming an entity by key values, its partition by key values and a schema
 * string, each marked non-empty for bean validation; Jackson builds it through
 * FindOrCreateEntityRequest.Builder.
 */
package cern.nxcals.common.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import lombok.Value;

import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.NotEmpty;

@Value
@JsonDeserialize(builder = FindOrCreateEntityRequest.Builder.class)
final class FindOrCreateEntityRequestImpl implements FindOrCreateEntityRequest {
    @NotEmpty
    Map<String, Object> entityKeyValues;
    @NotEmpty
    Map<String, Object> partitionKeyValues;
    @NotEmpty
    String schema;

    // Defensive copies so callers cannot modify the request's maps
    @Override
    public Map<String, Object> getEntityKeyValues() {
        // Each call returns a new map; a null field would make the HashMap constructor throw
        // NullPointerException.
        return new HashMap<>(entityKeyValues);
    }

    @Override
    public Map<String, Object> getPartitionKeyValues() {
        return new HashMap<>(partitionKeyValues);
    }
}
