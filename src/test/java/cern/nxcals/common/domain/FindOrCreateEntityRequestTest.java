/*
 * Checks FindOrCreateEntityRequest for a JSON round trip, getters that hand out copies, and
 * validation of its non-empty fields.
 */
package cern.nxcals.common.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class FindOrCreateEntityRequestTest {
    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * Fixes the partition key values to one entry, so only the entity key values and schema vary
     * between tests.
     */
    private static FindOrCreateEntityRequest request(Map<String, Object> entity, String schema) {
        return new FindOrCreateEntityRequest.Builder().entityKeyValues(entity)
                .partitionKeyValues(Map.of("class", "c1")).schema(schema).build();
    }

    @Test
    void goesToJsonAndBack() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        FindOrCreateEntityRequest request = request(Map.of("device", "dev1"), "{\"type\":\"long\"}");

        // The request is built through the Builder, written and read back; equality needs both
        // paths to yield equal implementations.
        assertEquals(request, mapper.readValue(mapper.writeValueAsString(request), FindOrCreateEntityRequest.class));
    }

    @Test
    void gettersReturnCopies() {
        FindOrCreateEntityRequest request = request(Map.of("device", "dev1"), "s");
        // Clearing the maps returned by the getters must leave the request's own maps untouched.
        request.getEntityKeyValues().clear();
        request.getPartitionKeyValues().clear();

        assertEquals(Map.of("device", "dev1"), request.getEntityKeyValues());
        assertEquals(Map.of("class", "c1"), request.getPartitionKeyValues());
    }

    @Test
    void validatesNotEmptyFields() {
        assertTrue(validator.validate(request(Map.of("device", "dev1"), "s")).isEmpty());
        // An empty entity map and an empty schema string must both be reported, and the partition
        // map, always non-empty here, must not be, so the violated property paths are exactly
        // these two.
        assertEquals(Set.of("entityKeyValues", "schema"), validator.validate(request(Map.of(), "")).stream()
                .map(v -> v.getPropertyPath().toString()).collect(Collectors.toSet()));
    }
}
