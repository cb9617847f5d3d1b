/*
 * Immutable bundle of an entity's id and key values with its system, partition, schema and
 * resource data, built by Jackson through the annotated constructor. Lombok supplies getters,
 * equals, hashCode and toString over all six fields.
 */
package cern.nxcals.common.domain;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
final class EntityResourcesDataImpl implements EntityResourcesData {
    private final long id;
    private final String entityKeyValues;
    private final SystemData systemData;
    private final PartitionData partitionData;
    private final SchemaData schemaData;
    private final ResourceData resourcesData;

    /**
     * No argument is checked for null, so after deserialisation any reference field may be null.
     */
    @JsonCreator
    EntityResourcesDataImpl(
            @JsonProperty("id") long id, @JsonProperty("entityKeyValues") String entityKeyValues,
            @JsonProperty("systemData") SystemData systemData, @JsonProperty("partitionData") PartitionData partitionData,
            @JsonProperty("schemaData") SchemaData schemaData, @JsonProperty("resourcesData") ResourceData resourcesData) {
        this.id = id;
        this.entityKeyValues = entityKeyValues;
        this.systemData = systemData;
        this.partitionData = partitionData;
        this.schemaData = schemaData;
        this.resourcesData = resourcesData;
    }
}
