/*
 * Storage locations for an entity: HDFS paths as URIs plus an HBase namespace and table names;
 * Jackson deserializes it as ResourceDataImpl.
 */
package cern.nxcals.common.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.net.URI;
import java.util.Set;

@JsonDeserialize(as = ResourceDataImpl.class)
public interface ResourceData {
	Set<URI> getHdfsPaths();

	String getHbaseNamespace();

	Set<String> getHbaseTableNames();
}
