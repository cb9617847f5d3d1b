/*
 * Schema identified by a numeric id with its text as JSON, deserialized as SchemaDataImpl.
 */
package cern.nxcals.common.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(as = SchemaDataImpl.class)
public interface SchemaData {
	long getId();

	String getSchemaJson();
}
