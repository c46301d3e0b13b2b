package amep.games.angryfrogs.world.object;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

import amep.games.angryfrogs.world.GameWorld;

/**
 * A physics body and the last data read from it in world units: position and velocity in the
 * reference screen's pixels, angles in degrees clockwise. Once the body has left the physics
 * (body null) the last data stay.
 */
public class MyBody {
	public Body body;

	public Vec2 upPosition = new Vec2();
	public float upDegreeAngle;
	public Vec2 upLinearVelocity = new Vec2();
	public float upAngularVelocity;

	public MyBody(Body body) {
		this.body = body;
		updateData();
	}

	public void updateData() {
		if (body == null) return;

		Vec2 p = body.getPosition();
		upPosition.x = p.x * GameWorld.PIXELS_PER_METER;
		upPosition.y = p.y * GameWorld.PIXELS_PER_METER;
		upDegreeAngle = (float) -Math.toDegrees(body.getAngle());

		Vec2 v = body.getLinearVelocity();
		upLinearVelocity.x = v.x * GameWorld.PIXELS_PER_METER;
		upLinearVelocity.y = v.y * GameWorld.PIXELS_PER_METER;
		upAngularVelocity = (float) -Math.toDegrees(body.getAngularVelocity());
	}
}
