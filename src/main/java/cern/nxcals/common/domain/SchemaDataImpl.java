/*
 * Immutable pair of a schema id and its JSON text, created by Jackson through the annotated
 * constructor.
 */
package cern.nxcals.common.domain;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AccessLevel;
import lombok.NonNull;
import lombok.Value;
import lombok.experimental.FieldDefaults;

@Value
@FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
final class SchemaDataImpl implements SchemaData {
	long id;

	String schemaJson;

	SchemaDataImpl(@JsonProperty("id") long id, @JsonProperty("schemaJson")@NonNull String schema){
		this.id = id;
		this.schemaJson = schema;
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public String getSchemaJson() {
		return schemaJson;
	}
}
