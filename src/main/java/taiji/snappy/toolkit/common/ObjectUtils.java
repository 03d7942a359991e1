/*
 * Converts objects to and from Java serialized form, using files, byte arrays and streams through
 * ObjectOutputStream and ObjectInputStream. Writes serialize into an in-memory buffer that is then
 * copied out. Reads from a file load the bytes into memory before deserializing. Each method
 * closes the streams it opens in a finally block, and unSerializeFromInputStream also closes the
 * stream it is given.
 */
package taiji.snappy.toolkit.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectUtils {

	public static void serializeToFile(File file,Object object) throws IOException{
		// Creates missing parent directories so the FileOutputStream can open; getAbsoluteFile
		// gives a bare relative name a non-null parent.
		if(!file.getAbsoluteFile().getParentFile().exists()){
			file.getAbsoluteFile().getParentFile().mkdirs();
		}
		FileOutputStream fos = null;
		ByteArrayOutputStream byteOut = null;
		try{
			fos = new FileOutputStream(file);
			byteOut = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(byteOut);
			out.writeObject(object);
			// The file has already been opened and truncated at this point, so if writeObject
			// throws, the file is left empty.
			byteOut.writeTo(fos);
		}finally{
			if(byteOut!=null){
				byteOut.close();
			}
			if(fos!=null){
				fos.close();
			}
		}
		
	}
	
	public static Object unSerializeFromFile(File file) throws IOException, ClassNotFoundException{
		FileInputStream fis = null;
		ByteArrayInputStream byteIn = null;
		try {
			fis = new FileInputStream(file);
			// The buffer is sized from available() and filled with a single read call.
			byte [] bytes = new byte[fis.available()];
			fis.read(bytes);
			byteIn = new ByteArrayInputStream(bytes);
			ObjectInputStream in = new ObjectInputStream(byteIn);
			return in.readObject();
		} finally{
			if(byteIn!=null){
				byteIn.close();
			}
			if(fis!=null){
				fis.close();
			}
		}
	}
	
	public static byte [] serializeToBytes(Object object) throws IOException{
		ByteArrayOutputStream byteOut = null;
		try {
			byteOut = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(byteOut);
			out.writeObject(object);
			return byteOut.toByteArray();
		}finally{
			if(byteOut!=null){
				byteOut.close();
			}
		}
	}
	
	public static Object unSerializeFromBytes(byte [] b) throws IOException, ClassNotFoundException{
		ByteArrayInputStream byteIn = null;
		try {
			byteIn = new ByteArrayInputStream(b);
			ObjectInputStream ois = new ObjectInputStream(byteIn);
			return ois.readObject(); 
		} finally{
			if(byteIn!=null){
				byteIn.close();
			}
		}
	}
	
	public static Object unSerializeFromInputStream(InputStream is) throws IOException, ClassNotFoundException{
		try {
			ObjectInputStream ois = new ObjectInputStream(is);
			// The stream is closed here whether the read succeeds or fails; close errors are
			// ignored so they cannot replace the read result or its exception.
			return ois.readObject(); 
		} finally{
			if(is!=null){
				try{
					is.close();
				}catch(Exception e){
					//ignore
				}
			}
		}
	}
	
}
