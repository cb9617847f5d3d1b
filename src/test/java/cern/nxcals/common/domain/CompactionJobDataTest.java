/*
 * Checks that CompactionJobData survives a Jackson round trip and that deserializing JSON without
 * an id still yields a non-null id.
 */
package cern.nxcals.common.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.util.List;

import org.junit.jupiter.api.Test;

class CompactionJobDataTest {
    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void goesToJsonAndBack() throws Exception {
        CompactionJobData job = CompactionJobData.builder().destinationDir(URI.create("hdfs:/dst"))
                .filePrefix("part").sourceDir(URI.create("hdfs:/src")).files(List.of(URI.create("hdfs:/src/a")))
                .totalSize(10).partitionCount(2).systemId(3).sortEnabled(true).build();

        CompactionJobData read = mapper.readValue(mapper.writeValueAsString(job), CompactionJobData.class);

        assertEquals(job, read);
        // toString and the file list are compared as well as equals, so the printed form and the
        // URIs must also come back unchanged.
        assertEquals(job.toString(), read.toString());
        assertEquals(job.getFiles(), read.getFiles());
    }

    @Test
    void jsonWithoutIdGetsOne() throws Exception {
        // Only filePrefix is given, so any id present must have been supplied during
        // deserialization.
        assertNotNull(mapper.readValue("{\"filePrefix\":\"part\"}", CompactionJobData.class).getId());
    }
}
