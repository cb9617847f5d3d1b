/*
 * Checks the byte layout GenericRecordToBytesEncoder produces and its refusal of records whose
 * schema id is not a long field. The expected output is one zero byte, then the schema id as an
 * eight-byte long, then the record's Avro binary body.
 */
package cern.nxcals.common.avro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cern.nxcals.common.Schemas;

import java.nio.ByteBuffer;

import org.apache.avro.Schema;
import org.apache.avro.SchemaBuilder;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.DecoderFactory;
import org.junit.jupiter.api.Test;

class GenericRecordToBytesEncoderTest {
    private static final String ID = Schemas.SCHEMA_ID.getFieldName();

    @Test
    void writesHeaderThenAvroBody() throws Exception {
        Schema schema = SchemaBuilder.record("r").fields().requiredLong(ID).requiredString("name").endRecord();
        GenericRecord record = new GenericData.Record(schema);
        // Each byte of this id differs, so a wrong byte order or offset would show up in the
        // header check.
        record.put(ID, 0x0102030405060708L);
        record.put("name", "value");

        byte[] bytes = GenericRecordToBytesEncoder.convertToBytes(record);

        assertEquals(0, bytes[0]);
        // ByteBuffer reads big-endian by default, so bytes 1 to 8 must hold 01 through 08 in that
        // order.
        assertEquals(0x0102030405060708L, ByteBuffer.wrap(bytes, 1, 8).getLong());
        // The body starts at offset 9, one marker byte plus eight id bytes, and is decoded with
        // the writer's own schema to compare it with the original record.
        GenericRecord decoded = new GenericDatumReader<GenericRecord>(schema)
                .read(null, DecoderFactory.get().binaryDecoder(bytes, 9, bytes.length - 9, null));
        assertEquals(record, decoded);
    }

    @Test
    void refusesRecordsWithoutLongSchemaId() {
        // One record has the id field typed int instead of long, and the other has no id field at
        // all; both must fail with IllegalStateException.
        GenericRecord intId = new GenericData.Record(SchemaBuilder.record("r").fields().requiredInt(ID).endRecord());
        intId.put(ID, 1);
        GenericRecord noId = new GenericData.Record(SchemaBuilder.record("r").fields().requiredInt("x").endRecord());
        noId.put("x", 1);

        assertThrows(IllegalStateException.class, () -> GenericRecordToBytesEncoder.convertToBytes(intId));
        assertThrows(IllegalStateException.class, () -> GenericRecordToBytesEncoder.convertToBytes(noId));
    }
}
