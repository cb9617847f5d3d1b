/*
 * Read-only view linking an entity's key values, held as one string, to its system, partition,
 * schema and storage resources; Jackson deserializes it as EntityResourcesDataImpl.
 */
package cern.nxcals.common.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(as = EntityResourcesDataImpl.class)
public interface EntityResourcesData {
    long getId();

    String getEntityKeyValues();

    SystemData getSystemData();

    PartitionData getPartitionData();

    SchemaData getSchemaData();

    ResourceData getResourcesData();
}
