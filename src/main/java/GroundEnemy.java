import javax.microedition.lcdui.game.Sprite;

class GroundEnemy extends Enemy {
	
	int timeWait;
	
	// hit codes: 0 none, 1-3 by tile range, 4 for negative cells
	protected int hitWall(final int x,final int y){
		//---- vien ben trai-----
		if (x < 0)
			return 1;
		//---- vien ben phai-----
		if (x >= tiledLayer.getWidth() + tiledLayer.getX())
			return 1;
		//---- vien bang-----
		if (y < 0)
			return 0;
		//---- vien duoi-----
		if (y >= tiledLayer.getY() + tiledLayer.getHeight())
			return 0;

		// ----- xac dinh vi tri x,y trong map
		int row = y / cellHeight;
		int column = x / cellWidth;
		// row and column are taken from raw pixel coordinates, so this assumes the layer starts at
		// the map origin.
		final int cell = mapMatrix[row][column];
		if (cell >= 1 && cell <= 12){ 
			return 1;
		} else 
		if ((cell >= 13 && cell <= 27)||(cell == 53)||(cell == 54)){
				return 2;
		} else
		if (cell >= 28 && cell <= 33){
			return 3;
		}else
		if (cell < 0) 
			return 4;
		return 0;
	}
	// turn right on the first call, then walk right
	protected void foward(final int[] state) {
		if (direct != 1) {
			this.sprite.setFrameSequence(state);
			this.sprite.setTransform(Sprite.TRANS_NONE);
			direct = 1;
		} else {
			sprite.nextFrame();
			// Stops one step short of the layer's right edge.
			if (sprite.getX() < (tiledLayer.getX() + tiledLayer.getWidth() - speedMove)) {
				sprite.move(speedMove, 0);
			}
		}
	}

	// turn left (mirrored) on the first call, then walk left
	protected void backward(final int[] state) {

		if (direct !=  3) {
			this.sprite.setFrameSequence(state);
			this.sprite.setTransform(Sprite.TRANS_MIRROR);
			direct = 3;
		} else {
			sprite.nextFrame();
			if (sprite.getX() >= 0) {
				sprite.move(-speedMove, 0);
			}
		}
	}
	protected void stopFalling() {
		// Moves the sprite up by how far its bottom (plus the layer height) overshoots a tile
		// boundary. For example, with cellHeight 30 and a sum of 95, delta is 95-90 = 5, so the
		// sprite moves up 5 pixels.
		final int delta = sprite.getY() + sprite.getHeight() + tiledLayer.getHeight() - (sprite.getY() + sprite.getHeight() + tiledLayer.getHeight()) / cellHeight * cellHeight;
		sprite.move(0, -delta);
		stillFall = 0;
		onGround = true;
		isFalling = false;	
		stillJump = 0;
	}
	// roi xuong
	protected void falling() {
		// Fall speed grows by 2 pixels per frame, capped at 16 pixels per frame after 8 frames.
		if(stillFall < 8) stillFall++;
		sprite.move(0, stillFall*2);
	}

	protected void gravity() {
		if (stillJump == 0) {
			final int hitType= hitWall(sprite.getRefPixelX(), sprite.getY() + sprite.getHeight());
			if (hitType == 1 || hitType == 2 || hitType == 4){
				int delta = sprite.getY() + sprite.getHeight() - (sprite.getY() + sprite.getHeight()) / cellHeight * cellHeight;
				// Treats a bottom edge 1 to 16 pixels into a solid tile as standing, so no fall is
				// applied.
				if(delta > 0 && delta<= 16) return;
			}
			falling();
		}
	}
	protected void foward() {
	}

	protected void backward() {
	}

	/**
	 * Does nothing while any of status, attack, hurt or wait is active.
	 */
	protected void moving(){
		if (status > 0) return;
		if(attackStatus) 
			return;
		if (timeHurt > 0) 
			return;
		if(timeWait >0) 
			return;

		if (foward) {
			foward();
		} else {
			backward();
		}
		gravity();
		if (stillJump == 0) {
			final int hitType= hitWall(sprite.getRefPixelX(), sprite.getY() + sprite.getHeight());
			if (hitType == 1 || hitType == 2 || hitType == 4){
				final int delta = sprite.getY() + sprite.getHeight() - (sprite.getY() + sprite.getHeight()) / cellHeight * cellHeight;
				// Unlike gravity, a delta of 0 also counts here, which lands the sprite exactly on
				// a tile edge.
				if(delta >=0 && delta<= 16) {
					stopFalling();
					return;
				}
			}
			// No ground under the reference point, so the next frames fall.
			onGround = false;
			isFalling = true;
		}
	}
}
