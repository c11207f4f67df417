/*
 * Adds case-insensitive comparisons to commons-lang's EqualsBuilder for strings, MaybeWithCase
 * values and Object arrays. Like the inherited append methods, each call does nothing once the
 * builder is already unequal. Otherwise it folds its comparison into the shared isEquals state, so
 * several calls accumulate into one result read by isEquals.
 */
package org.dravilio.third.apache.commons.lang.builder;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.dravilio.type.status.MaybeWithCase;

public class EqualsBuilderx extends EqualsBuilder{
	/**
	 * The same reference, or both null, counts as equal, and exactly one null makes the builder
	 * unequal. Otherwise case is ignored, so "Abc" and "aBC" match.
	 */
	public EqualsBuilder appendIgnoreCase(final String lhs, String rhs){
        if (!isEquals()) {
            return this;
        }
        if (lhs == rhs) {
            return this;
        }
        if (lhs == null || rhs == null) {
            this.setEquals(false);
            return this;
        }
        
        setEquals(lhs.equalsIgnoreCase(rhs));
        return this;
    }
	
	/**
	 * lhs decides the comparison: if its isWithCase() is true, its equalsIgnoreCase is used;
	 * otherwise its plain equals is used.
	 */
	public EqualsBuilder appendIgnoreCase(final MaybeWithCase lhs, Object rhs){
        if (!isEquals()) {
            return this;
        }
        if (lhs == rhs) {
            return this;
        }
        if (lhs == null || rhs == null) {
            this.setEquals(false);
            return this;
        }
        
        if(lhs.isWithCase()){
        	setEquals(lhs.equalsIgnoreCase(rhs));
        }else{
        	setEquals(lhs.equals(rhs));
        }
        return this;
    }
	
	public EqualsBuilder appendIgnoreCase(final Object[] lhs, Object[] rhs){
        if (!isEquals()) {
            return this;
        }
        if (lhs == rhs) {
            return this;
        }
        if (lhs == null || rhs == null) {
            this.setEquals(false);
            return this;
        }
        // Arrays of different length are unequal without any element being compared.
        if(lhs.length!=rhs.length){
        	this.setEquals(false);
            return this;
        }
        
        // The loop stops at the first element that makes the builder unequal. For each element,
        // the same reference or both null passes and one null fails. A MaybeWithCase on either
        // side decides, left side first. Two Strings compare ignoring case, and other non-arrays
        // use equals. So {"A", 1} against {"a", 1} is equal.
        for (int i = 0; i < lhs.length && isEquals(); ++i) {
        	if(lhs[i]==rhs[i]){
        		continue;
        	}
        	
        	if(lhs[i]==null||rhs[i]==null){
        		this.setEquals(false);
        		continue;
        	}
        	
        	if(lhs[i] instanceof MaybeWithCase){
        		MaybeWithCase o=(MaybeWithCase)lhs[i];
        		if(o.isWithCase()){
        			setEquals(o.equalsIgnoreCase(rhs[i]));
                }else{
                	setEquals(o.equals(rhs[i]));
                }
        		continue;
        	}
        	
        	if(rhs[i] instanceof MaybeWithCase){
        		MaybeWithCase o=(MaybeWithCase)rhs[i];
        		if(o.isWithCase()){
        			setEquals(o.equalsIgnoreCase(lhs[i]));
                }else{
                	setEquals(o.equals(lhs[i]));
                }
        		continue;
        	}
        	
        	if( lhs[i] instanceof String && rhs[i] instanceof String){
        		setEquals(lhs[i].toString().equalsIgnoreCase(rhs[i].toString()));
        		continue;
        	}
        	
        	if(!lhs[i].getClass().isArray()){
        		setEquals(lhs[i].equals(rhs[i]));
        		continue;
        	}
        	
        	// Nested arrays must have the same runtime class. Primitive arrays go to the inherited
        	// append overloads, and other Object arrays recurse into this method, so case is
        	// ignored at every nesting level.
        	if(lhs[i].getClass()!=rhs[i].getClass()){
        		setEquals(false);
            }else if (lhs[i] instanceof long[]) {
                append((long[]) lhs[i], (long[]) rhs[i]);
            } else if (lhs[i] instanceof int[]) {
                append((int[]) lhs[i], (int[]) rhs[i]);
            } else if (lhs[i] instanceof short[]) {
                append((short[]) lhs[i], (short[]) rhs[i]);
            } else if (lhs[i] instanceof char[]) {
                append((char[]) lhs[i], (char[]) rhs[i]);
            } else if (lhs[i] instanceof byte[]) {
                append((byte[]) lhs[i], (byte[]) rhs[i]);
            } else if (lhs[i] instanceof double[]) {
                append((double[]) lhs[i], (double[]) rhs[i]);
            } else if (lhs[i] instanceof float[]) {
                append((float[]) lhs[i], (float[]) rhs[i]);
            } else if (lhs[i] instanceof boolean[]) {
                append((boolean[]) lhs[i], (boolean[]) rhs[i]);
            } else {
                appendIgnoreCase((Object[]) lhs[i], (Object[]) rhs[i]);
            }
        }
        return this;
	}
}
