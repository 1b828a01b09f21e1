package unnamed;

/**
 * An npc or player in a view's table. The int fields are stored multiplied; the comments give the
 * factor to read them with. Orientations count 2048 units a turn; -1 means none for the index, the
 * face direction and the animations.
 */
class Actor extends LinkedElement {
	/** The npc (below 65536) or player (65536 + index) faced; read as interactingIndex * 1522989067. */
	int interactingIndex = -1996346275;
	/** The position; read as x * -57431313 and y * -1226890569. */
	int x;
	int y;
	/** Read as targetOrientation * -1312455809 and orientation * -1517311265. */
	int targetOrientation;
	int orientation;
	/** Cycles spent on the current turn; read as turnTicks * -1790583939. */
	int turnTicks;
	/** Units turned a cycle, 32 to start; read as turnSpeed * 2067373969. */
	int turnSpeed = -1944048096;
	/** Steps left on the path, and cycles before the next; read as pathLength * -859513317 and moveDelay * 1659515619. */
	int pathLength;
	int moveDelay;
	/** The direction to face once still; read as faceDirection * 557661907. */
	int faceDirection = -958253403;
	/** Read as idleAnimation * -1804262973, turnLeftAnimation * 908047871, turnRightAnimation * 266557333, walkAnimation * -355125629. */
	int idleAnimation = 1414801685;
	int turnLeftAnimation = -477907455;
	int turnRightAnimation = 1110099011;
	int walkAnimation = 288798677;
	/** The movement animation playing. */
	int movementAnimation = -1;
	boolean resetTargetWhenIdle;
	boolean instantTurn;

	void clearInteraction(int flag) {
		interactingIndex = -1996346275;
	}

	int currentAnimation(byte flag) {
		return movementAnimation;
	}

	void setMovementAnimation(int animation, int flag) {
		movementAnimation = animation;
	}

	/**
	 * The face direction is followed once: it is dropped when applied.
	 */
	static void updateFacing(Actor actor, byte flag) {
		actor.faceDirection = -958253403;
	}

	/**
	 * Stands for the cycle's movement step, which starts the actor idle; the turn step then picks a
	 * turn animation.
	 */
	static void beforeOrientationUpdate(WorldView view, Actor actor, int cycle) {
		actor.movementAnimation = actor.idleAnimation * -1804262973;
	}

	/**
	 * A hook after each turn step; nothing watches it.
	 */
	static void afterOrientationUpdate(WorldView view, Actor actor, int cycle) {
	}
}
