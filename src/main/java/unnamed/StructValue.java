/*
 * Struct value held as a 0x0 Matrix whose named fields live in a hashtable. Dotted names such as
 * a.b are resolved by descending into nested structs.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public class StructValue extends Matrix
{
	private Hashtable fields = new Hashtable();

	public StructValue()
	{
		super(0, 0);
	}

	public Matrix getField (String fieldname) throws Exception
	{
		int p = fieldname.indexOf(".");
		// A name without a dot is a direct lookup, and an unknown name returns null.
		if (p != -1)
		{
			try
			{
				// The name is split at the first dot, so for a.b.c the field a must be a
				// StructValue, and it is asked for b.c. A missing or non-struct field ends in the
				// invalid-field exception.
				return ((StructValue)fields.get(fieldname.substring(0,p))).getField(fieldname.substring(p+1));
			}
			catch (Exception e)
			{
				throw new Exception(fieldname + " is not a valid struct-field");
			}
		}
		else
			return (Matrix)fields.get (fieldname);
	}

	public void setField (String fieldname, Matrix m)
	{
		fields.put(fieldname, m);
	}

	/**
	 * A new struct whose fields hold copies of this one's.
	 */
	public Matrix copy()
	{
		StructValue r = new StructValue();
		for (Enumeration e = fields.keys() ; e.hasMoreElements() ;)
		{
			String field = (String)e.nextElement();
			r.setField(field, ((Matrix)fields.get(field)).copy());
		}
		return r;
	}

	public String toString()
	{
		String res = "";
		// Fields appear in hashtable enumeration order, which has no defined sequence.
		for (Enumeration e = fields.keys() ; e.hasMoreElements() ;)
		{
			String field = (String)e.nextElement();
			res = res + field + "=\n" + fields.get(field).toString() + "\n";
		}
		return res;
	}
}
