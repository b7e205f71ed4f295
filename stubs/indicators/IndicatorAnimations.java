// Stand-in for the slider library's page indicator animation types (the value Home picks).
package indicators;

public enum IndicatorAnimations {
    WORM
}
