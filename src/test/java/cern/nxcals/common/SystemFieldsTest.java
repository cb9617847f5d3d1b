/*
 * Checks that SystemFields.isFieldName accepts a system field name and an extraction value name,
 * and rejects an ordinary field name and null.
 */
package cern.nxcals.common;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SystemFieldsTest {
    @Test
    void recognisesSystemAndExtractionNamesOnly() {
        assertTrue(SystemFields.isFieldName("__sys_nxcals_entity_id__"));
        assertTrue(SystemFields.isFieldName(SystemFields.NXC_EXTR_VALUE.getValue()));
        assertFalse(SystemFields.isFieldName("voltage"));
        // Null must give false rather than an exception.
        assertFalse(SystemFields.isFieldName(null));
    }
}
