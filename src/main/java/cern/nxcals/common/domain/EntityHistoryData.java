/*
 * Read-only view of one entity's validity period with its schema and partition; Jackson
 * deserializes it as EntityHistoryDataImpl.
 */
package cern.nxcals.common.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(as = EntityHistoryDataImpl.class)
public interface EntityHistoryData {
    long getId();

    SchemaData getSchemaData();

    PartitionData getPartitionData();

    Long getValidFromStamp();

    Long getValidToStamp();
}
