/*
 * Checks Jackson deserialization of the entity metadata interfaces into their implementations,
 * defaults and required fields during parsing, the ordering of history entries, and validation of
 * partitions.
 */
package cern.nxcals.common.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.validation.Validation;

import org.junit.jupiter.api.Test;

class EntityMetadataTest {
    /**
     * Shared JSON fragments; schemaJson is itself a JSON document escaped into a string value.
     */
    private static final String PARTITION = "{\"id\":3,\"keyValues\":{\"device\":\"dev1\"}}";
    private static final String SCHEMA = "{\"id\":4,\"schemaJson\":\"{\\\"type\\\":\\\"long\\\"}\"}";

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void entityResourcesGoToJsonAndBack() throws Exception {
        // entityKeyValues is sent as a JSON string, not an object, and systemData omits
        // recordVersionKeyDefinitions, so that field must be optional when reading.
        String json = "{\"id\":1,\"entityKeyValues\":\"{\\\"device\\\":\\\"dev1\\\"}\","
                + "\"systemData\":{\"id\":2,\"name\":\"DEVICES\",\"entityKeyDefinitions\":\"e\","
                + "\"partitionKeyDefinitions\":\"p\",\"timeKeyDefinitions\":\"t\"},"
                + "\"partitionData\":" + PARTITION + ",\"schemaData\":" + SCHEMA + ","
                + "\"resourcesData\":{\"hdfsPaths\":[\"hdfs:/data/1\"],\"hbaseNamespace\":\"ns\","
                + "\"hbaseTableNames\":[\"t1\"]}}";

        EntityResourcesData read = mapper.readValue(json, EntityResourcesData.class);

        assertEquals("DEVICES", read.getSystemData().getName());
        assertEquals(Map.of("device", "dev1"), read.getPartitionData().getKeyValues());
        assertEquals("ns", read.getResourcesData().getHbaseNamespace());
        // Writing the parsed object and reading it back must give an equal object, which depends
        // on the implementations' equals.
        assertEquals(read, mapper.readValue(mapper.writeValueAsString(read), EntityResourcesData.class));
    }

    @Test
    void resourceDataDefaultsNamespaceAndNeedsPaths() throws Exception {
        // A namespace of only whitespace must come back as "default", while empty path and table
        // sets are accepted.
        ResourceData blank = mapper.readValue(
                "{\"hdfsPaths\":[],\"hbaseNamespace\":\" \",\"hbaseTableNames\":[]}", ResourceData.class);

        assertEquals("default", blank.getHbaseNamespace());
        // JSON without hdfsPaths must fail to map, so that field is required.
        assertThrows(JsonMappingException.class,
                () -> mapper.readValue("{\"hbaseTableNames\":[]}", ResourceData.class));
    }

    @Test
    void entityHistorySortsNewestFirstAndNeedsStart() throws Exception {
        // Template with %d slots for the id and validFromStamp, filled with 1 and 100, then 2 and
        // 200.
        String history = "{\"id\":%d,\"schemaData\":" + SCHEMA + ",\"partitionData\":" + PARTITION
                + ",\"validFromStamp\":%d}";
        List<EntityHistoryData> read = mapper.readValue("[" + String.format(history, 1, 100) + ","
                + String.format(history, 2, 200) + "]", new TypeReference<List<EntityHistoryData>>() { });

        // A TreeSet without a comparator needs EntityHistoryData to be Comparable; the entry with
        // stamp 200 sorting first means newer entries come before older ones.
        assertEquals(200L, new TreeSet<>(read).first().getValidFromStamp());
        // The same entry without validFromStamp must fail to map, so a start stamp is required.
        assertThrows(JsonMappingException.class, () -> mapper.readValue(
                "{\"id\":1,\"schemaData\":" + SCHEMA + ",\"partitionData\":" + PARTITION + "}",
                EntityHistoryData.class));
    }

    @Test
    void partitionBuilderKeepsItsKeyValues() {
        // clear() on the returned map must neither throw, as it would on the Map.of input, nor
        // empty the stored values.
        PartitionData partition = new PartitionData.Builder().id(1).keyValues(Map.of("device", "dev1")).build();
        partition.getKeyValues().clear();

        assertEquals(Map.of("device", "dev1"), partition.getKeyValues());
        // An empty keyValues map must give exactly one constraint violation while id 1 gives none.
        assertEquals(1, Validation.buildDefaultValidatorFactory().getValidator()
                .validate(new PartitionData.Builder().id(1).keyValues(Map.of()).build()).size());
    }
}
