package project.android.imageprocessing.input;

/**
 * Stand-in for the GPU image library's texture source (not served): a stage whose output texture
 * the next filter draws.
 */
public abstract class GLTextureOutputRenderer {
}
