package unnamed;

/**
 * The rest of an actor's cycle after turning: the wait before its next step counts down.
 */
class ActorMotion {
	static void update(WorldView view, Actor actor, byte flag) {
		if (actor.moveDelay * 1659515619 > 0) {
			actor.moveDelay -= -244145461;
		}
	}
}
