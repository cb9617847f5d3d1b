/*
 * Lists the HDFS paths, HBase namespace and HBase table names of a resource, filling in a default
 * namespace when none is given.
 */
package cern.nxcals.common.domain;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.URI;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import lombok.AccessLevel;
import lombok.Value;
import lombok.experimental.FieldDefaults;

import org.apache.commons.lang.StringUtils;

@Value
@FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
final class ResourceDataImpl implements ResourceData {

	Set<URI> hdfsPaths;
	private static final String HBASE_NAMESPACE_DEFAULT = "default";
	String hbaseNamespace;
	Set<String> hbaseTableNames;

	@JsonCreator
	ResourceDataImpl(@JsonProperty("hdfsPaths") Set<URI> hdfsPaths,
			@JsonProperty("hbaseNamespace") String hbaseNamespace,
			@JsonProperty("hbaseTableNames") Set<String> hbaseTableNames) { //NOSONAR
		// Null path or table sets fail at once with NullPointerException; a null, empty or
		// whitespace-only namespace becomes "default".
		this.hdfsPaths = Objects.requireNonNull(hdfsPaths);
		this.hbaseNamespace = StringUtils.defaultIfBlank(hbaseNamespace, HBASE_NAMESPACE_DEFAULT);
		this.hbaseTableNames = Objects.requireNonNull(hbaseTableNames);
	}

	ResourceDataImpl(Set<URI> hdfsPaths, Set<String> hbaseTableNames) {
		this(hdfsPaths, HBASE_NAMESPACE_DEFAULT, hbaseTableNames);
	}

	@Override
	public Set<URI> getHdfsPaths() {
		// Read-only view over the stored set, so callers cannot add or remove paths through it.
		return Collections.unmodifiableSet(hdfsPaths);
	}

	@Override
	public Set<String> getHbaseTableNames() {
		return Collections.unmodifiableSet(hbaseTableNames);
	}

}
