/*
 * Immutable history entry linking an entity's schema and partition to a validity interval. Jackson
 * builds it through the annotated constructor, and entries sort newest first by start stamp.
 */
package cern.nxcals.common.domain;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.NonNull;

import java.util.Comparator;
import java.util.Objects;

@Data
final class EntityHistoryDataImpl implements EntityHistoryData, Comparable<EntityHistoryData> {
    private final long id;
    @NonNull
    private final SchemaData schemaData;
    @NonNull
    private final PartitionData partitionData;
    @NonNull
    private final Long validFromStamp;
    /**
     * Unlike the schema, partition and start stamp, this end stamp may be null.
     */
    private final Long validToStamp;

    EntityHistoryDataImpl(@JsonProperty("id") long id,
            @JsonProperty("schemaData") SchemaData schemaData,
            @JsonProperty("partitionData") PartitionData partitionData,
            @JsonProperty("validFromStamp") Long validFromStamp,
            @JsonProperty("validToStamp") Long validToStamp) {
        this.id = id;
        // A null schema, partition or start stamp throws NullPointerException here, so a built
        // entry always has all three.
        this.schemaData = Objects.requireNonNull(schemaData);
        this.partitionData = Objects.requireNonNull(partitionData);
        this.validFromStamp = Objects.requireNonNull(validFromStamp);
        this.validToStamp = validToStamp;
    }

    @Override
    public int compareTo(EntityHistoryData o) {
        // Reverse order puts the larger start first, so entries starting at 200 and 100 sort as
        // 200 then 100. A null start stamp on the other entry makes this throw.
        return Comparator.<Long>reverseOrder().compare(validFromStamp, o.getValidFromStamp());
    }
}
