package unnamed;

public final class BuildIdPatternHolder {
    public static final gch pattern = new gch("");
}
