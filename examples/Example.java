import cern.nxcals.common.Schemas;
import cern.nxcals.common.avro.GenericRecordToBytesEncoder;
import cern.nxcals.common.domain.EntityResourcesData;
import cern.nxcals.common.domain.HierarchyData;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;

import org.apache.avro.Schema;
import org.apache.avro.SchemaBuilder;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericRecord;

/**
 * A caller of the library: reads entity resources from the JSON file named on the command line,
 * places a hierarchy node under the root, and encodes a record for transport.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // The path comes from args[0], so one argument is required. The JSON maps onto the
        // interface because it names its own implementation class.
        EntityResourcesData resources = new ObjectMapper().readValue(new File(args[0]), EntityResourcesData.class);
        System.out.println("Entity resources: " + resources);

        // A parent is required, and null fails at build() with IllegalStateException. Under ROOT
        // this node's path is "/Magnets".
        HierarchyData node = HierarchyData.builder().hierarchyName("Magnets").parent(HierarchyData.ROOT).build();
        System.out.println("Node path: " + node.getNodePath());

        String schemaId = Schemas.SCHEMA_ID.getFieldName();
        // The encoder needs a long field named by Schemas.SCHEMA_ID. A missing field or an int
        // field makes convertToBytes throw IllegalStateException.
        Schema schema = SchemaBuilder.record("Sample").fields().requiredLong(schemaId).requiredDouble("value").endRecord();
        GenericRecord record = new GenericData.Record(schema);
        record.put(schemaId, resources.getSchemaData().getId());
        record.put("value", 1.5);
        System.out.println("Encoded bytes: " + GenericRecordToBytesEncoder.convertToBytes(record).length);
    }
}
