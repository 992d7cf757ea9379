/*
 * Rewrites the money records file with one player's amount set. openwriteclose makes the data
 * folder, reloads every line into strList, and opens writer on the file, which empties it. It then
 * writes the lines back with that player's line replaced or added, and closes the file. openFile
 * must run before addRecords and closeFile, and strList must be filled before openFile empties the
 * file.
 */
package Pelvanix.commands.program;

import Pelvanix.main.main;

import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;

public class Createfile  {
	public  static String pre=  "§f[§5§lSystem§f] ";
	/**
	 * openFile assigns it, addRecords writes through it and closeFile closes it.
	 */
	private static Formatter writer;
	static File folder = new File("plugins/System/data");
	
	 HashMap<String, Integer> hashmap = Readfile.readallhash();
	
	 static ArrayList<String> strList = Readfile.readall();
	public Createfile() {
		
	}
	public static void createfolder() {
		// mkdir creates only the last directory, so plugins/System must already exist; its result
		// is ignored.
		folder.mkdir();
	}
	public static void setupFile() {
		
	}
	


	public static void openFile()
	{
		try
		{ 
			writer = new Formatter("plugins/System/data/Money.txt");
		} 
		catch(Exception e) {
			System.out.println(pre+main.cfg.getString("console.error"));
		}
	}
	public static void addRecords(String playername,int playermoney)
	{
		
		// Matches on the name plus a space, so Bob does not match the line Bob2 5. Example: cached
		// lines Alex 10 and Bob 5 with Bob, 7 are written as Alex 10 and Bob 7.
		if(strList.stream().anyMatch(line -> line.startsWith(playername + " "))) {
			for(int i =0;i<strList.size();i++) {
				if(strList.get(i).startsWith(playername + " ")) {
					// Every line starting with the name is replaced, so duplicate lines all get
					// the new amount.
					writer.format("%s %s\n",playername, playermoney);
				}
				else
				{
					writer.format("%s\n",strList.get(i));
				}
			}
		}
		else {
			// A name that no cached line starts with is written after all cached lines.
			for(int i =0;i<strList.size();i++) {
 					writer.format("%s\n", strList.get(i));
			}			
				writer.format("%s %s\n",playername, playermoney);
			}
			
	}
	public static void closeFile() {
		writer.close();
	}
	public static void openwriteclose(String player,int money) {
		
		createfolder();
		// Reload the records before the file is truncated for rewriting
		strList = Readfile.readall();
		openFile();
		addRecords(player, money);
		closeFile();
	}
}
