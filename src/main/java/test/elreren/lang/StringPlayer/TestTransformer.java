/*
 * Passes a template string to StringPlayer.Transformer.replace, with a pattern for blocks running
 * from <!--$user.…--> to <!--$end-->. The Transformer given to it maps the text it receives to a
 * name or to a new block.
 */
package test.elreren.lang.StringPlayer;

import elreren.lang.StringPlayer;
import elreren.lang.type.feature.Transformer;

import test.TestObject;

public class TestTransformer extends TestObject{
	private void test_Replace(){
		String s ="aaaa<!--$user._xyz_-->111<!--$end-->bbbb<!--$user._haha_?a=b-->222<!--$end-->ccc<!--$user.123--><!--$end-->ddd";
		// The lazy quantifiers end each match at the nearest <!--$end-->, so the three blocks in s
		// match separately instead of as one span.
		String reg_of_tag = "<!--\\$user\\.[\\s\\S]*?-->[\\s\\S]*?<!--\\$end-->";
		Transformer transformer1 = new Transformer(){
			@Override
			public Object trans(Object s) {
				// Removes the "<!--$user." prefix, then cuts at the first '?' and at the first
				// "-->". For "<!--$user._haha_?a=b-->222<!--$end-->" this leaves "_haha_".
				String name = s.toString().substring("<!--$user.".length());
				int inx = name.indexOf('?');
				if(inx!=-1)
					name = name.substring(0,inx);
				inx = name.indexOf("-->");
				if(inx!=-1)
					name = name.substring(0,inx);
				name = name.trim();
				try{
					// "123" from the last block parses, giving a new block that wraps 123. "_xyz_"
					// and "_haha_" fail parseInt and are returned unchanged by the catch.
					int n = Integer.parseInt(name);
					return  new StringBuilder("1111<!--$user._")
							.append(n).append("_-->111<!--$end-->2222")
							.toString();
				}catch(Exception e){
					return name;
				}
			}

			@Override
			public Object trans(String cmd, Object o) {
				return null;
			}
			
		};
		println(StringPlayer.Transformer.replace(s, reg_of_tag, transformer1, null, false));
		
	}
	
	
	
}
