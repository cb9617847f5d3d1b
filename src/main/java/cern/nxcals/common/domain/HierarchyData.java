/*
 * Describes one hierarchy node: name, optional description, parent link and a mutable set of
 * variables. build() validates the name and root rules, then derives the node path from the parent
 * chain and ignores any supplied path. Equality and hash code use only that derived path.
 */
package cern.nxcals.common.domain;

import cern.nxcals.common.Constants;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.Value;
import lombok.experimental.NonFinal;

/**
 * Stores hierarchy node information.
 */
@Value
@NonFinal
@EqualsAndHashCode(of = "nodePath")
@JsonDeserialize(builder = HierarchyData.HierarchyDataBuilder.class)
@Builder(toBuilder = true)
public class HierarchyData {
	/**
	 * Built with id 0 and no parent, so validate() accepts it as root and its node path is the
	 * separator alone.
	 */
	public static final HierarchyData ROOT = HierarchyData.builder()
			.hierarchyName(Constants.HIERARCHY_ROOT_NODE_NAME.getContent())
			.description("Root Node")
			.id(0L)
			.build();

	private final Long id;
	@NonNull
	private final String hierarchyName;
	private final String description;
	private final HierarchyData parent;
	/**
	 * Never null after build(), which substitutes an empty HashSet; a caller-supplied set is
	 * stored as given and must support add and remove.
	 */
	@NonNull
	private final Set<VariableData> variables;
	@SuppressWarnings("unused")
	private final String nodePath;

	public void addVariable(VariableData variable) {
		variables.add(variable);
	}

	public void removeVariable(VariableData variable) {
		variables.remove(variable);
	}

	public boolean hasParent() {
		return parent != null;
	}

	@JsonPOJOBuilder(withPrefix = "")
	public static class HierarchyDataBuilder {
		/**
		 * The first character must be a letter, digit, '-', '_' or '.', and later ones may also be
		 * spaces: "my node" matches, while " node" and an empty name do not.
		 */
		private static final String PATTERN_STRING = "[0-9a-zA-Z\\-_.]{1,1}[0-9a-zA-Z\\-_. ]{0,}";
		private static final Pattern PATTERN = Pattern.compile(PATTERN_STRING);

		private String nodePath;

		public HierarchyData build() {
			validate();
			return new HierarchyData(id, hierarchyName, description, parent,
					variables != null ? variables : new HashSet<>(), getNodePath());
		}

		private void validate() {
			if (Constants.HIERARCHY_ROOT_NODE_NAME.getContent().equals(hierarchyName) && id != null && id != 0) {
				throw new IllegalStateException("Cannot create/modify the root node");
			}

			if (!PATTERN.matcher(hierarchyName).matches()) {
				throw new IllegalArgumentException(
						"Illegal hierarchy name [" + hierarchyName + "], must follow pattern " + PATTERN_STRING);
			}

			if (parent == null && !isRoot()) {
				throw new IllegalStateException("Parent node must be specified");
			}
		}

		/**
		 * A root needs both the root name and an id of exactly 0; the root name with a null id
		 * passes the first check but then fails for lacking a parent.
		 */
		private boolean isRoot() {
			return Constants.HIERARCHY_ROOT_NODE_NAME.getContent().equals(hierarchyName) && id != null && id == 0;
		}

		private HierarchyDataBuilder id(Long id) {
			this.id = id;
			return this;
		}

		// The node path is always derived from the parent, so any given value is ignored
		private HierarchyDataBuilder nodePath(String nodePath) {
			return this;
		}

		private String getNodePath() {
			if (parent == null) {
				return Constants.HIERARCHY_NODE_PATH_SEPARATOR.getContent();
			}
			// Recurses through the parent's own getNodePath(), so the path joins every ancestor
			// name with the separator; a trailing "/" on the parent path is removed before
			// appending.
			return parent.getNodePath().replaceFirst("/$", "") +
					Constants.HIERARCHY_NODE_PATH_SEPARATOR.getContent() + hierarchyName;
		}
	}
}
