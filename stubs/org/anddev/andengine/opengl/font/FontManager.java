// Stand-in for AndEngine GLES1, written from MainActivity's calls; nothing is drawn.
package org.anddev.andengine.opengl.font;

public class FontManager {

	// With no renderer there are no glyphs to upload
	public void loadFont(final Font pFont) {}
}
