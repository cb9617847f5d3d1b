/*
 * Serialises an Avro record into one byte array: a marker byte, then the record's schema id as an
 * eight-byte big-endian long, then the record body in Avro binary encoding. The schema id is read
 * from the record's own schema-id system field, so that field must hold a Long or encoding fails.
 */
package cern.nxcals.common.avro;

import cern.nxcals.common.Schemas;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;

import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.io.EncoderFactory;

public class GenericRecordToBytesEncoder {

    private static final byte MAGIC_BYTE = 0;

    private GenericRecordToBytesEncoder() {
        throw new IllegalStateException("GenericRecordToBytesEncoder class");
    }

    public static byte[] convertToBytes(GenericRecord record) {
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // The order is fixed, so a reader can rely on offsets: the marker at byte 0, the id in
            // bytes 1 to 8, and the body from byte 9 on.
            out.write(MAGIC_BYTE);
            long schemaId = getSchemaIdFrom(record);
            out.write(ByteBuffer.allocate(Long.BYTES).putLong(schemaId).array());
            // A direct encoder writes straight into the stream with no buffer of its own, so
            // toByteArray already holds every encoded byte without a flush.
            BinaryEncoder encoder = EncoderFactory.get().directBinaryEncoder(out, null);

            DatumWriter<GenericRecord> writer = new GenericDatumWriter<>(record.getSchema());
            writer.write(record, encoder);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException("Exception while creating byte array", e);
        }
    }

    private static long getSchemaIdFrom(GenericRecord record) {
        Object id = record.get(Schemas.SCHEMA_ID.getFieldName());
        // Only a boxed Long passes; a null or any other type, such as an Integer, ends in
        // IllegalStateException.
        if (id instanceof Long) {
            return (Long) id;
        } else {
            throw new IllegalStateException("Cannot find schema id in record");
        }
    }
}
