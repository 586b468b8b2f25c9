package core;

/**
 * What a listen stream watches: the documents under one path.
 */
public final class Target {
    public final String path;

    public Target(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        // Targets are equal by path alone, so two Targets with one path share a map key.
        return o instanceof Target && path.equals(((Target) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "Target(" + path + ")";
    }
}
