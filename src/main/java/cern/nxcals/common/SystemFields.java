package cern.nxcals.common;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

public enum SystemFields {

    NXC_SYSTEM_ID("__sys_nxcals_system_id__"),
    NXC_PARTITION_ID("__sys_nxcals_partition_id__"),
    NXC_ENTITY_ID("__sys_nxcals_entity_id__"),
    NXC_SCHEMA_ID("__sys_nxcals_schema_id__"),
    NXC_TIMESTAMP("__sys_nxcals_timestamp__"),

    NXC_EXTR_VARIABLE_NAME("nxcals_variable_name"),
    NXC_EXTR_TIMESTAMP("nxcals_timestamp"),
    NXC_EXTR_VALUE("nxcals_value"),
    NXC_EXTR_ENTITY_ID("nxcals_entity_id");


    /**
     * Built once from every constant, the extraction names included, so isFieldName also accepts
     * names such as nxcals_value.
     */
    private static final Set<String> SYSTEM_FIELD_NAMES = Arrays.stream(SystemFields.values())
            .map(SystemFields::getValue).collect(Collectors.toSet());
    private final String value;

    SystemFields(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the same shared set on every call, not a copy.
     */
    public static Set<String> getAllSystemFieldNames() {
        return SystemFields.SYSTEM_FIELD_NAMES;
    }


    /**
     * Test if the given name field is a system specific field.
     *
     * @param fieldName name of field to test
     * @return true if field name is a system field
     */
    public static boolean isFieldName(String fieldName) {
        // A null name is reported as not a system field instead of being looked up.
        if (fieldName == null) {
            return false;
        }
        return SystemFields.SYSTEM_FIELD_NAMES.contains(fieldName);
    }
}
