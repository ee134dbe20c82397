/*
 * Rotates semi-planar YUV 4:2:0 frames by 90, 180 or 270 degrees, and builds such a frame from
 * RGBA. The layout is a full-size Y plane followed by width-byte rows of interleaved chroma pairs
 * at half height. Each rotation allocates width*height*1.5 bytes and writes Y, then chroma, in
 * output order through one running index. For 90 and 270 the output is height pixels wide and
 * width pixels tall. Width and height are expected to be even so that the chroma pairs line up.
 */
package com.gallavia.ksing.utils;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public class YuvUtils {

	public static byte[] rotateYuv90(byte[] data_in, int width, int height) {
		int index = 0;
		int ySize = width*height;
		int uvHeight = height >> 1; // uvHeight = height / 2
		int uvWidth = width / 2;
		
		byte[] data_out = new byte[(int) (ySize*1.5)];
		
		// Clockwise: each output row i is input column i, read from the bottom row up. Example
		// with width 4 and height 2: the output starts in[4], in[0], then in[5], in[1].
		for (int i = 0; i < width; i++) {
			int nPos = width * (height - 1);
			for (int j = 0; j < height; j++) {
				data_out[index] = data_in[nPos + i];
				index++;
				nPos -= width;
			}
		}
		
		// Chroma steps two columns at a time and copies both bytes of each pair in their original
		// order, so V and U are not swapped.
		for (int i = 0; i < width; i += 2) {
			int nPos = ySize + width * (uvHeight - 1);
			for (int j = 0; j < uvHeight; j++) {
				data_out[index] = data_in[nPos + i];
				data_out[index + 1] = data_in[nPos + i + 1];
				index += 2;
				nPos -= width;
			}
		}
		return data_out;
	}

	
	public static byte[] rotateYuv180(byte[] data_in, int width, int height) {
		int index = 0;
		int ySize = width*height;
		int uvHeight = height >> 1; // uvHeight = height / 2
		int uvWidth = width / 2;
		
		byte[] data_out = new byte[(int) (ySize*1.5)];
		
		// Reading the Y plane from its last byte back to its first reverses it.
		for (int j = height - 1; j >= 0; j--) {
			for (int i = width - 1; i >= 0; i--) {
				data_out[index] = data_in[ width*j + i ];
				index++;
			}	
		}
		
		for (int j = uvHeight - 1; j >= 0; j--) {
			// Pairs are taken from the right end, i-1 then i, so the order of pairs reverses while
			// the two bytes inside each pair keep their order.
			for (int i = width - 1; i >= 0; i = i - 2) {
				data_out[index] = data_in[ySize + width*j + i - 1];
				index++;
				data_out[index] = data_in[ySize + width*j + i];
				index++;
			}
		}
		return data_out;
	}
	
	public static byte[] rotateYuv270(byte[] data_in, int width, int height) {
		int index = 0;
		int ySize = width*height;
		int uvHeight = height >> 1; // uvHeight = height / 2
		int uvWidth = width / 2;
		
		byte[] data_out = new byte[(int) (ySize*1.5)];
		
		// Counterclockwise: output row k is input column width-1-k, read from the top down.
		for (int i = width - 1; i >= 0; i--) {
			int nPos = 0;
			for (int j = 0; j < height; j++) {
				data_out[index] = data_in[nPos + i];
				index++;
				nPos += width;
			}
		}
		
		for (int i = width - 1; i >= 0; i = i - 2) {
			int nPos = ySize;
			for (int j = 0; j < uvHeight; j++) {
				data_out[index] = data_in[nPos + i - 1];
				index++;
				data_out[index] = data_in[nPos + i];
				index++;
				nPos += width;
			}
		}
		return data_out;
	}
	
	public static void convertRgbaToNv21 (final byte[] aSrc, final byte[ ] aTarget, final int aWidth, final int aHeight) {

		// aSrc must hold four bytes per pixel, and aTarget at least width*height*1.5 bytes.
		final int frameSize		= aWidth * aHeight;

		// The wrapped buffer starts at offset frameSize, so short index 0 is the first chroma
		// byte.
		final ShortBuffer ShortBuffer	= ByteBuffer.wrap(aTarget, frameSize, frameSize/2).asShortBuffer();
		IntBuffer IntBuffer	= ByteBuffer.wrap(aTarget).asIntBuffer();
		final ByteBuffer yBuffer	= ByteBuffer.wrap(aTarget);

		// Convert Y
		for (int j = 0; j < aHeight; j++) {
			for (int i=0; i<aWidth/4; i++) {
	            // Y takes byte 0 of each RGBA pixel unchanged. Four consecutive pixels are packed
	            // into one big-endian int, so putInt writes them in their original order.
	            int y1 = (aSrc[ (aWidth * j + (i*4 + 0)) * 4 + 0] & 0xFF) << 24
	                    | (aSrc[ (aWidth * j + (i*4 + 1)) * 4 + 0] & 0xFF) << 16
	                    | (aSrc[ (aWidth * j + (i*4 + 2)) * 4 + 0] & 0xFF) << 8
	                    | (aSrc[ (aWidth * j + (i*4 + 3)) * 4 + 0] & 0xFF) << 0;
	
	            yBuffer.putInt(aWidth*j + i*4, y1);
	        }

			// Copies the last width % 4 pixels of a row one byte at a time.
			for (int i=aWidth/4*4; i<aWidth;i++) {
				aTarget[aWidth * j + i ] =  aSrc[(aWidth * j + i) * 4 + 0];
			}
		}

		// Convert UV
		for (int j=0; j<aHeight/2; j++) {
	        for (int i=0; i<aWidth/2; i++) {
			    int gSum = aSrc[((j*2 + 0) * (aWidth/2*2) + (i*2 + 0)) * 4 + 1]
			            + aSrc[((j*2 + 0) * (aWidth/2*2) + (i*2 + 1)) * 4 + 1]
			            + aSrc[((j*2 + 1) * (aWidth/2*2) + (i*2 + 0)) * 4 + 1]
			            + aSrc[((j*2 + 1) * (aWidth/2*2) + (i*2 + 1)) * 4 + 1];

			    int rSum = aSrc[((j*2 + 0) * (aWidth/2*2) + (i*2 + 0)) * 4 + 2]
			            + aSrc[((j*2 + 0) * (aWidth/2*2) + (i*2 + 1)) * 4 + 2]
			            + aSrc[((j*2 + 1) * (aWidth/2*2) + (i*2 + 0)) * 4 + 2]
			            + aSrc[((j*2 + 1) * (aWidth/2*2) + (i*2 + 1)) * 4 + 2];

			    // neutral chroma: V = U = 0x80
			    ShortBuffer.put(((aWidth/2)*j)+i, (short) 0x8080);
			}
		}
	}
	
}
