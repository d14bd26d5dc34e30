// Stand-in for AndEngine GLES1, written from MainActivity's calls; nothing is drawn.
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

	// With no renderer there is no texture to upload
	public void loadTexture(final BitmapTextureAtlas pTexture) {}
}
