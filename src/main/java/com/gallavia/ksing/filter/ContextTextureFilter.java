/*
 * Extends a BasicFilter with up to five extra bitmap textures for its shader. Shader sources are
 * raw resources that loadShader decodes with ACkey.urldecode, and the vertex shader falls back to
 * the base one unless a positive resource id was given. initShaderHandles looks up the
 * inputImageTexture2 to inputImageTexture6 uniforms. Each passShaderValues then uploads any bitmap
 * not yet on the GPU and binds the textures to units 3 through 7. setTextures must be called
 * before the first pass because textures.length is read there, and destroy frees the GL textures
 * so that the next pass uploads them again.
 */
package com.gallavia.ksing.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import cn.banshenggua.gallavia.aichangkey.ACkey;

import com.gallavia.ksing.utils.Logger;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.helper.ImageHelper;

/**
 * a basic filter that renders an image with up to five extra textures
 * 
 */
public class ContextTextureFilter extends BasicFilter {
	int fragmentShaderRes;
	/**
	 * Stays -1 unless the three-argument constructor gets a positive id; -1 selects the base class
	 * vertex shader.
	 */
	private int vertexShaderRes = -1;
	private int location2;
	private int location3;
	private int location4;
	private int location5;
	private int location6;
	/**
	 * GL texture names for bitmaps 0 to 4; -1 means not uploaded yet, which passShaderValues
	 * checks before loading.
	 */
	public int texture1 = -1;
	public int texture2 = -1;
	public int texture3 = -1;
	public int texture4 = -1;
	public int texture5 = -1;
	private Bitmap textures[];
	protected Context context;

	public ContextTextureFilter(Context context, int fragementRes) {
		super();
		fragmentShaderRes = fragementRes;
		this.context = context;
	}

	public ContextTextureFilter(Context context, int fragementRes, int vertexRes) {
		super();
		fragmentShaderRes = fragementRes;
		this.context = context;
		if (vertexRes > 0)
			this.vertexShaderRes = vertexRes;
	}

	@Override
	public void destroy() {
		// Each name is reset to -1 after deletion, so it is not deleted twice and a later
		// passShaderValues uploads the bitmap again.
		super.destroy();
		if (texture1 != -1) {
			int[] name = { texture1 };
			GLES20.glDeleteTextures(1, name, 0);
			texture1 = -1;
		}
		if (texture2 != -1) {
			int[] name = { texture2 };
			GLES20.glDeleteTextures(1, name, 0);
			texture2 = -1;
		}
		if (texture3 != -1) {
			int[] name = { texture3 };
			GLES20.glDeleteTextures(1, name, 0);
			texture3 = -1;
		}
		if (texture4 != -1) {
			int[] name = { texture4 };
			GLES20.glDeleteTextures(1, name, 0);
			texture4 = -1;
		}
		if (texture5 != -1) {
			int[] name = { texture5 };
			GLES20.glDeleteTextures(1, name, 0);
			texture5 = -1;
		}
	}

	private String loadShader(int shaderRes) {
		// 着色器资源是编码过的，需要先解码
		byte[] encodeFilterShaderByteList = ShaderResources.readRaw(shaderRes);
		// The full decoded shader text is logged under the tag shaderdecode on every load.
		String decodeString = ACkey.urldecode(encodeFilterShaderByteList);
		Logger.traceLog("shaderdecode", decodeString);
		return decodeString;
	}

	@Override
	protected String getFragmentShader() {
		return loadShader(fragmentShaderRes);
	}

	@Override
	protected String getVertexShader() {
		if (vertexShaderRes > 0) {
			return loadShader(vertexShaderRes);
		} else {
			return super.getVertexShader();
		}
	}

	@Override
	protected void passShaderValues() {
		super.passShaderValues();
		int count = textures.length;
		// Uploads happen lazily. For a three-bitmap array, only texture1 to texture3 are created,
		// once, and later passes reuse them; bitmaps past index 4 are ignored.
		if (count > 0 && texture1 == -1) {
			texture1 = ImageHelper.loadTexture(textures[0], -1, true);
		}
		if (count > 1 && texture2 == -1) {
			texture2 = ImageHelper.loadTexture(textures[1], -1, true);
		}

		if (count > 2 && texture3 == -1) {
			texture3 = ImageHelper.loadTexture(textures[2], -1, true);
		}
		if (count > 3 && texture4 == -1) {
			texture4 = ImageHelper.loadTexture(textures[3], -1, true);
		}
		if (count > 4 && texture5 == -1) {
			texture5 = ImageHelper.loadTexture(textures[4], -1, true);
		}

		if (texture1 != -1) {
			// 33987 is GL_TEXTURE3 and 3553 is GL_TEXTURE_2D; the sampler value 3 names that unit,
			// and each following block moves one unit up, ending at 7.
			GLES20.glActiveTexture(33987);
			GLES20.glBindTexture(3553, texture1);
			GLES20.glUniform1i(location2, 3);
		}
		if (texture2 != -1) {
			GLES20.glActiveTexture(33988);
			GLES20.glBindTexture(3553, texture2);
			GLES20.glUniform1i(location3, 4);
		}
		if (texture3 != -1) {
			GLES20.glActiveTexture(33989);
			GLES20.glBindTexture(3553, texture3);
			GLES20.glUniform1i(location4, 5);
		}
		if (texture4 != -1) {
			GLES20.glActiveTexture(33990);
			GLES20.glBindTexture(3553, texture4);
			GLES20.glUniform1i(location5, 6);
		}
		if (texture5 != -1) {
			GLES20.glActiveTexture(33991);
			GLES20.glBindTexture(3553, texture5);
			GLES20.glUniform1i(location6, 7);
		}
	}

	@Override
	protected void initShaderHandles() {
		super.initShaderHandles();

		// A uniform missing from the shader yields location -1, and GL ignores glUniform1i on -1,
		// so the matching calls in passShaderValues have no effect.
		location2 = GLES20.glGetUniformLocation(getProgram(),
				"inputImageTexture2");
		location3 = GLES20.glGetUniformLocation(getProgram(),
				"inputImageTexture3");
		location4 = GLES20.glGetUniformLocation(getProgram(),
				"inputImageTexture4");
		location5 = GLES20.glGetUniformLocation(getProgram(),
				"inputImageTexture5");
		location6 = GLES20.glGetUniformLocation(getProgram(),
				"inputImageTexture6");

	}

	private int getProgram() {
		return programHandle;
	}

	public void setTextures(Bitmap[] textures) {
		this.textures = textures;
	}
}
