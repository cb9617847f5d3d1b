/*
 * Immutable value with Lombok-generated getters, equals and builder, holding an id, a name, a
 * description and a sorted set of configurations; Jackson reads JSON through that builder.
 */
package cern.nxcals.common.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.SortedSet;

import lombok.Builder;
import lombok.Value;

/**
 * Stores the information of a variable that hierarchy nodes group.
 */
@Value
@Builder
@JsonDeserialize(builder = VariableData.VariableDataBuilder.class)
public class VariableData {
	private final Long id;
	private final String variableName;
	private final String description;
	private final SortedSet<VariableConfigData> variableConfigData;

	/**
	 * Declaring the builder class by hand lets it carry the Jackson annotation while Lombok still
	 * generates its body, so each JSON property maps to the builder method of the same name.
	 */
	@JsonPOJOBuilder(withPrefix = "")
	public static class VariableDataBuilder {
	}
}
