package com.zenmeren.mdf;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Names the local copy of a remote file: the MD5 of its URL plus the URL's extension. The image
 * loader's disc cache and MDFFileManager use it alike, so a file downloaded by the sync is the one
 * the image loader finds.
 */
public class ImageLoaderFileNameGenerator implements FileNameGenerator {

	@Override
	public String generate(String imageUri) {
		String path = imageUri.split("[?#]")[0];
		int dot = path.lastIndexOf('.');
		String extension = dot > path.lastIndexOf('/') && path.length() - dot <= 5 ? path.substring(dot) : "";
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(imageUri.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest)) + extension;
		} catch (Exception e) {
			return String.valueOf(imageUri.hashCode()) + extension;
		}
	}
}
