/*
 * Fixed strings for building hierarchy paths, the node separator and the root node name, read
 * through getContent.
 */
package cern.nxcals.common;

public enum Constants {
    HIERARCHY_NODE_PATH_SEPARATOR("/"), HIERARCHY_ROOT_NODE_NAME("ROOT");
    
    private final String content;

    private Constants(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
