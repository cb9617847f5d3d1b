/*
 * Immutable description of a system: its id, name and the key definition strings for entity, time,
 * partition and record version. Two instances are equal whenever their ids match, whatever their
 * other fields hold.
 */
package cern.nxcals.common.domain;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.Value;
import lombok.experimental.FieldDefaults;

@Value
@EqualsAndHashCode(of = "id")
@FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
final class SystemDataImpl implements SystemData {
	long id;

	String name;

	String entityKeyDefinitions;

	String timeKeyDefinitions;

	String partitionKeyDefinitions;

	String recordVersionKeyDefinitions;

	/**
	 * Partition definitions come before time definitions here, the reverse of the field order, so
	 * positional callers must follow this order; name and the three key definitions throw
	 * NullPointerException on null, while recordVersionKeyDefinitions may be null.
	 */
	SystemDataImpl(@JsonProperty("id") long id, @JsonProperty("name") @NonNull String name,
			@JsonProperty("entityKeyDefinitions") @NonNull String entityKeyDefinitions,
			@JsonProperty("partitionKeyDefinitions") @NonNull String partitionKeyDefinitions,
			@JsonProperty("timeKeyDefinitions") @NonNull String timeKeyDefinitions,
			@JsonProperty("recordVersionKeyDefinitions") String recordVersionKeyDefinitions) {
		this.id = id;
		this.name = name;
		this.entityKeyDefinitions = entityKeyDefinitions;
		this.timeKeyDefinitions = timeKeyDefinitions;
		this.partitionKeyDefinitions = partitionKeyDefinitions;
		this.recordVersionKeyDefinitions = recordVersionKeyDefinitions;
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getEntityKeyDefinitions() {
		return entityKeyDefinitions;
	}

	@Override
	public String getTimeKeyDefinitions() {
		return timeKeyDefinitions;
	}

	@Override
	public String getPartitionKeyDefinitions() {
		return partitionKeyDefinitions;
	}

	@Override
	public String getRecordVersionKeyDefinitions() {
		return recordVersionKeyDefinitions;
	}
}
