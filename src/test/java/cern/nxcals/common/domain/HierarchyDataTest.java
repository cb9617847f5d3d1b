/*
 * Checks how HierarchyData builds node paths from its parents, rejects bad names, orphans and a
 * second root, keeps variables free of duplicates, and how variable configurations sort.
 */
package cern.nxcals.common.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.Instant;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class HierarchyDataTest {
    private final ObjectMapper mapper = new ObjectMapper();

    private static HierarchyData node(String name, HierarchyData parent) {
        return HierarchyData.builder().hierarchyName(name).parent(parent).build();
    }

    @Test
    void nodePathsFollowParents() throws Exception {
        HierarchyData a = node("A", HierarchyData.ROOT);
        HierarchyData b = node("B c", a);
        // The serialized node path is replaced by a false one, to show the path is recomputed from
        // the parent chain on reading and not taken from JSON.
        String altered = mapper.writeValueAsString(b).replace("\"/A/B c\"", "\"/elsewhere\"");

        assertEquals("/A", a.getNodePath());
        assertEquals("/A/B c", b.getNodePath());
        assertEquals("/A/B c", mapper.readValue(altered, HierarchyData.class).getNodePath());
        // A copy renamed to D keeps parent A, so its path is rebuilt as "/A/D".
        assertEquals("/A/D", b.toBuilder().hierarchyName("D").build().getNodePath());
    }

    @Test
    void refusesBadNamesOrphansAndAnotherRoot() {
        // A leading space and a slash in the name are each refused with IllegalArgumentException;
        // a space inside a name, as in "B c", is allowed.
        assertThrows(IllegalArgumentException.class, () -> node(" A", HierarchyData.ROOT));
        assertThrows(IllegalArgumentException.class, () -> node("A/B", HierarchyData.ROOT));
        // A node without a parent is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> node("A", null));
        // JSON for a node named ROOT with an id but no parent is refused, and Jackson wraps the
        // IllegalStateException raised while building it.
        JsonMappingException e = assertThrows(JsonMappingException.class,
                () -> mapper.readValue("{\"id\":5,\"hierarchyName\":\"ROOT\"}", HierarchyData.class));
        assertInstanceOf(IllegalStateException.class, e.getCause());
    }

    @Test
    void holdsEachVariableOnce() throws Exception {
        HierarchyData a = node("A", HierarchyData.ROOT);
        VariableData first = VariableData.builder().id(1L).variableName("v1").build();
        a.addVariable(first);
        a.addVariable(VariableData.builder().id(2L).variableName("v2").description("d").build());
        // This variable equals the first one field by field, so adding it leaves two variables,
        // not three.
        a.addVariable(VariableData.builder().id(1L).variableName("v1").build());
        assertEquals(2, a.getVariables().size());

        // Removing by an equal value drops v1 and leaves only v2.
        a.removeVariable(first);
        assertEquals(1, a.getVariables().size());
        // The remaining variable set must survive a JSON round trip of the node.
        assertEquals(a.getVariables(), mapper.readValue(mapper.writeValueAsString(a), HierarchyData.class).getVariables());
    }

    @Test
    void variableConfigsSortNewestFirstAndUnstampedLast() {
        VariableConfigData old = VariableConfigData.builder().fieldName("old").validFromStamp(Instant.ofEpochSecond(100)).build();
        VariableConfigData recent = VariableConfigData.builder().fieldName("new").validFromStamp(Instant.ofEpochSecond(200)).build();
        VariableConfigData unstamped = VariableConfigData.builder().fieldName("none").build();

        // Inserted in mixed order, the set yields the stamp 200 config, then the stamp 100 config,
        // then the one without a stamp, so newer stamps come first and a missing stamp sorts last.
        assertEquals(List.of(recent, old, unstamped), List.copyOf(new TreeSet<>(List.of(old, unstamped, recent))));
    }
}
