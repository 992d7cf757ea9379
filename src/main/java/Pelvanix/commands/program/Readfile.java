/*
 * Reads the money records file, where each line starts with a name and ends with an integer amount
 * after a space. Each reading method opens its own reader, scans every line and closes it. On an
 * IOException it prints the exception and returns what it has so far: 0, a partial list, a partial
 * map or false. openFile and closeFile handle a separate scanner that these reading methods do not
 * use.
 */
package Pelvanix.commands.program;

import Pelvanix.main.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

public class Readfile {
	public static  String pre=  "§f[§5§lSystem§f] ";
	/**
	 * Set only by openFile, so closeFile needs a successful openFile first.
	 */
	private static Scanner scanner;
	  public static ArrayList<String> allnames = new ArrayList<String>();
	
	public static void openFile() {
		try {
			scanner = new Scanner(new File("plugins/System/data/Money.txt"));
		}
		catch(Exception e) {
			System.out.println(pre+main.cfg.getString("console.notfound"));
		}
	}
	// Returns the money of the last line starting with the given name, or 0
	public static int readFile(String searchedString) {
		
		int ret = 0;
		  try {
		      BufferedReader br = new BufferedReader(new FileReader(new File("plugins/System/data/Money.txt")));
		      String line = null;
		      while( (line = br.readLine()) != null )
		      {
		         if (line.startsWith(searchedString +" ")) {
		        	 // The amount is the last space-separated token, so Bob 5 gives 5. A
		        	 // non-numeric last token throws NumberFormatException, which the IOException
		        	 // catch does not handle.
		        	 String[] strArr = line.split(" ");
		        	 int moneyIndex = strArr.length -1;
		        	 ret =	Integer.parseInt(strArr[moneyIndex]);
		        	 
		         }
		      }
		      br.close();
		      return ret;
		   }
		   catch(IOException ex)
		   {
		      System.out.println(ex);
		   }
		return ret;
		
	}
	public static ArrayList readall() {
		 ArrayList<String> strList = new ArrayList<String>();
		  try {
		      BufferedReader br = new BufferedReader(new FileReader(new File("plugins/System/data/Money.txt")));
		      String line = null;
		      while( (line = br.readLine()) != null )
		      {
		         strList.add(line);
		      }
		      br.close();
		      return strList;
		  }
		   catch(IOException ex)
		   {
		      System.out.println(ex);
		   }

		return strList;
	}
	public static HashMap readallhash(){
		  HashMap<String, Integer> playermoney = new HashMap<>();
		  try {
		      BufferedReader br = new BufferedReader(new FileReader(new File("plugins/System/data/Money.txt")));
		      String line = null;
		      while( (line = br.readLine()) != null )
		      {
		    	  // The name is the first token and the amount the last. A later line for the same
		    	  // name overwrites the earlier one, matching readFile's last-line rule. An empty
		    	  // line yields one empty token, and parseInt fails on it.
		    	  String[] strArr = line.split(" ");
		    	  int nameIndex = 0;
		    	  int moneyIndex= strArr.length -1;
		    	  int money = Integer.parseInt(strArr[moneyIndex]);
		    	  playermoney.put(strArr[nameIndex], money);
		    	  
		      }
		      br.close();
		      return playermoney;
		   }
		   catch(IOException ex)
		   {
		      System.out.println(ex);
		   }
		return playermoney;
			
	}
	public static boolean isthere(String playerName) {
		boolean found = false;
		try
    	{
			BufferedReader br = new BufferedReader( new FileReader( new File("plugins/System/data/Money.txt")));
	         String line = null;
	         while( (line = br.readLine()) != null )
	         {
	        	 // Scanning goes on after a match, so each matching line prints its own console
	        	 // message.
	        	 if(line.startsWith(playerName + " ")) {
	        		 found = true;
	        		 System.out.println(pre + playerName + main.cfg.getString("console.found"));
	        		 
	        	 }
	         
	        	
	         }
	         br.close();
	         return found;
    	}
		catch(IOException ex)
		{
			System.out.println(ex);
		}
		return found;
	
		
	}
	public static void closeFile() {
		scanner.close();
	}
}
