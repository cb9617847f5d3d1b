/*
 * Immutable description of one compaction job, built with a Lombok builder that Jackson also uses
 * when deserialising. Two jobs are equal only when their ids match, and toString leaves out the
 * file list.
 */
package cern.nxcals.common.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.Value;

import java.net.URI;
import java.util.List;
import java.util.UUID;

@Value
@JsonDeserialize(builder = CompactionJobData.CompactionJobDataBuilder.class)
@Builder
@ToString(exclude = { "files" })
@EqualsAndHashCode(of = { "id" })
public class CompactionJobData {
    // Each built job gets a fresh random UUID unless the builder or the JSON sets an id.
    @Builder.Default
    String id = UUID.randomUUID().toString();
    URI destinationDir;
    String filePrefix;
    URI sourceDir;
    List<URI> files;
    long totalSize;
    int partitionCount;
    long systemId;
    boolean sortEnabled;

    @JsonPOJOBuilder(withPrefix = "")
    public static final class CompactionJobDataBuilder {
    }
}
