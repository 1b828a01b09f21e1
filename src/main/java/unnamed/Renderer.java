package unnamed;

/**
 * What a route search is drawn to; the search itself takes it but draws nothing.
 */
class Renderer {
}
