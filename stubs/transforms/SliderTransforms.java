// Stand-in for the slider library's page transform types (the value Home picks).
package transforms;

public enum SliderTransforms {
    DEPTHTRANSFORMATION
}
