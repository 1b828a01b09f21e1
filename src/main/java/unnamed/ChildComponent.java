package unnamed;

/**
 * A component placed in a Scene on one of its planes. destination is stored multiplied (read it
 * as destination * 1634412541), and stepTicks is tickCount multiplied (read it as
 * stepTicks * -511109123).
 */
class ChildComponent extends LinkedElement {
	Scene scene;
	int plane;
	int destination;
	int stepTicks;
	int tickCount;
}
