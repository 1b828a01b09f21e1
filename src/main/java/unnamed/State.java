package unnamed;

/**
 * A shared state record; TextSpan.isActive reads its mode (1 = active).
 */
public class State {
    int mode;
}
