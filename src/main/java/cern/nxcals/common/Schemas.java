/*
 * Pairs each system-level record field with an Avro long schema and its field name, which is taken
 * from the matching SystemFields constant.
 */
package cern.nxcals.common;

import org.apache.avro.Schema;
import org.apache.avro.SchemaBuilder;

public enum Schemas {

    /**
     * All five entries are longs, and each name is read from SystemFields, so renaming a field
     * there changes the name written and looked up here.
     */
    SYSTEM_ID(SchemaBuilder.builder().longType(), SystemFields.NXC_SYSTEM_ID.getValue()),
    ENTITY_ID(SchemaBuilder.builder().longType(), SystemFields.NXC_ENTITY_ID.getValue()),
    PARTITION_ID(SchemaBuilder.builder().longType(), SystemFields.NXC_PARTITION_ID.getValue()),
    SCHEMA_ID(SchemaBuilder.builder().longType(), SystemFields.NXC_SCHEMA_ID.getValue()),
    TIMESTAMP(SchemaBuilder.builder().longType(), SystemFields.NXC_TIMESTAMP.getValue());

    private final Schema schema;
    private final String fieldName;

    Schemas(Schema schema, String fieldName) {
        this.schema = schema;
        this.fieldName = fieldName;
    }

    public Schema getSchema() {
        return schema;
    }

    public String getFieldName() {
        return fieldName;
    }
}
