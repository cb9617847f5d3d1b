/*
 * Read-only view of a system: its id, name and the key definitions, each held as a string, that
 * describe its entity, time, partition and record version keys.
 */
package cern.nxcals.common.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(as = SystemDataImpl.class)
public interface SystemData {
	long getId();

	String getName();

	String getEntityKeyDefinitions();

	String getTimeKeyDefinitions();

	String getPartitionKeyDefinitions();

	String getRecordVersionKeyDefinitions();
}
