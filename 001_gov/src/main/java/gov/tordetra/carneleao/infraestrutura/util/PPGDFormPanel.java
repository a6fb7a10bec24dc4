/*
 * JPanel that places components through a PanelFormBuilder cursor. The first FormLayout given to
 * setLayout creates that cursor, so it must be set before any add with CellConstraints or String
 * constraints. In add, CellConstraints get any zero row or column from the cursor, a String names
 * a builder method called by reflection, and any other constraint unwraps a JEditCampo to its
 * editor before going back through the CellConstraints path.
 */
package gov.tordetra.carneleao.infraestrutura.util;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import gov.tordetra.carneleao.gui.PanelFormBuilder;

import java.awt.Color;
import java.awt.Component;
import java.awt.LayoutManager;
import java.lang.reflect.Method;
import java.util.StringTokenizer;

import javax.swing.JPanel;

import serpro.ppgd.gui.xbeans.JEditCampo;

public class PPGDFormPanel extends JPanel {
	
	private boolean ready = false;
	
	private boolean layoutSet = false;
	
	/**
	 * Created once by setLayout and null until a FormLayout has been set.
	 */
	private PanelFormBuilder formCursor;
	
	public PPGDFormPanel() {
		
		super(null); 
		
	}
	
	@Override
	public void setBackground(Color color) {
		
		super.setBackground(color);
		
	}
	
	@Override
	public void setLayout(LayoutManager l) {
		
		// The first FormLayout builds the cursor. Any other layout (the null that JPanel's
		// constructor sets) and later calls go straight to JPanel.
		if (! this.layoutSet && l instanceof FormLayout) {

			this.layoutSet = true;
			
			this.formCursor = new PanelFormBuilder(this, (FormLayout)l);
			
		} else
			
			super.setLayout(l);
		
	}
	
	@Override
	public void add(Component component, Object constraints) {

		CellConstraints cc;
		
		if (constraints instanceof CellConstraints) {
			
			cc = (CellConstraints) constraints;
			
			// JGoodies grid indices start at 1, so 0 means no position was given and the cursor's
			// current column or row is used; the caller's CellConstraints object is changed in
			// place.
			if ( cc.gridX == 0 )
				cc.gridX = this.formCursor.getColumn();

			if ( cc.gridY == 0 )
				cc.gridY = this.formCursor.getRow();
			
			super.add(component, cc);			
			
		} else if ( constraints instanceof String ) {
			
			// String constraints name a method of the form builder, called by reflection:
			// "method(int)" or "method", or "method" / "method,int" receiving the component.
			// An optional "getter#" prefix replaces the component by the getter's result.
			try {
				
				Object target = component;
				
				StringTokenizer 
				   st = new StringTokenizer( (String) constraints, "#");
						
				// The getter step runs only when there are exactly two '#'-separated tokens;
				// otherwise the whole string is treated as the method text.
				if ( st.countTokens() == 2 ) {
							
					Method method = 
						target.getClass().getMethod(st.nextToken(), null);

					target = method.invoke(target, null);
							   
					constraints = st.nextToken();
				}
						
				Method[] 
				  methods = PanelFormBuilder.class.getMethods();

				if ( ((String)constraints).indexOf("(") != -1 ) {

					// For "m(3)" the delimiters "()" leave the tokens "m" and "3". The first
					// public method named m that takes a primitive int gets 3, and invoke unboxes
					// the Integer. With no argument token, the first method named m with no
					// parameters is called.
					st = new StringTokenizer((String) constraints, "()");
					
					String method = st.nextToken();
					
					for (int i=0; i<methods.length; i++)
						
						if ( method.equals( methods[i].getName()) ) {
							
							if ( methods[i].getParameterTypes().length == 1 &&
								 st.countTokens() == 1 && 
								 methods[i].getParameterTypes()[0].
								    isAssignableFrom(int.class) ) {
								
								methods[i].invoke( this.formCursor, 
									new Integer( 
										Integer.parseInt( st.nextToken().trim()) ) 
								);
								
								break;
								
							} else {
								
								if ( methods[i].getParameterTypes().length == 0 &&
									 st.countTokens() == 0 ) {
									
									methods[i].invoke( this.formCursor, null );								
									break;
								}
								
							}
							
						}
					
					
				} else {
					
					st = new StringTokenizer((String) constraints, ",");
					
					String method = st.nextToken();
					
					for (int i=0; i<methods.length; i++)
						
						if ( method.equals( methods[i].getName()) ) {
							
							// Without parentheses, "m" passes the target as the only argument and
							// "m,2" passes it with 2 as a second int. The parameter must accept
							// the target's runtime class, and if no overload fits nothing is
							// called.
							if ( methods[i].getParameterTypes().length == 1 &&
								 st.countTokens() == 0 &&
								 methods[i].getParameterTypes()[0].
								    isAssignableFrom(target.getClass()) ) {
								
								methods[i].invoke( this.formCursor, target );								
								break;
								
							} else {

								if ( methods[i].getParameterTypes().length == 2 &&
									 st.countTokens() == 1 && 
									 methods[i].getParameterTypes()[0].
									    isAssignableFrom(target.getClass()) &&
									 methods[i].getParameterTypes()[1].
									   isAssignableFrom(int.class)) {
								
									methods[i].invoke( this.formCursor, target, 
										new Integer( 
										Integer.parseInt( st.nextToken().trim()) ) 
									);								
									break;
							
								}										
							}
							
						}
				}
				
			} catch (Exception e) {
				
				// Reflection and parsing errors are only printed. This branch never calls
				// super.add itself, so the component is placed only by the builder method it
				// invokes.
				e.printStackTrace();
				
			}
			
		} else {
			
			if (JEditCampo.class.isAssignableFrom(component.getClass())) {

				component = 
					((JEditCampo) component).getComponenteEditor();
			
			}
			
			// A non-null constraint that is not a CellConstraints fails this cast with
			// ClassCastException.
			if (constraints == null)
				super.add(component, constraints);
			else
				this.add(component, (CellConstraints) constraints);			
			
		}
		
	}
	
	public final PanelFormBuilder getFormCursor() {
		
		return this.formCursor;		
	}
	
	@Override
	public String toString() {
		
		// Gives the accessible name as the panel's text form instead of JPanel's default.
		return this.getAccessibleContext().getAccessibleName();
		
    }
		  
}
