/*
 * Ties a variable to an entity field over a validity range and orders configurations newest first
 * by their start stamp.
 */
package cern.nxcals.common.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.base.Objects;

import java.time.Instant;
import java.util.Comparator;

import lombok.Builder;
import lombok.Value;
import lombok.experimental.NonFinal;

/**
 * Stores VariableConfigData information.
 */
@Value
@NonFinal
@Builder(toBuilder = true)
@JsonDeserialize(builder = VariableConfigData.VariableConfigDataBuilder.class)
public class VariableConfigData implements Comparable<VariableConfigData> {
	private final Long id;
	private final long entityId;
	private final String fieldName;
	private final Instant validFromStamp;
	private final Instant validToStamp;

	@Override
	public int compareTo(VariableConfigData o) {
		// Reverse order puts a later validFromStamp first; a null stamp counts as the epoch, so it
		// sorts after any later stamp. Only this stamp is compared, so configurations with equal
		// starts compare as 0.
		return Comparator.<Instant>reverseOrder()
				.compare(Objects.firstNonNull(validFromStamp, Instant.EPOCH),
						Objects.firstNonNull(o.getValidFromStamp(), Instant.EPOCH));
	}

	@JsonPOJOBuilder(withPrefix = "")
	public static class VariableConfigDataBuilder {
		private VariableConfigDataBuilder id(Long id) {
			this.id = id;
			return this;
		}

		public VariableConfigData build() {
			return new VariableConfigData(id, entityId, fieldName, validFromStamp, validToStamp);
		}
	}
}
