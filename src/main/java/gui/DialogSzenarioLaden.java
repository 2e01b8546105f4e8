package gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import utils.SzenarioCrawler;

import welt.szenario.Szenario;

/**
 * Dieser Dialog ermoeglicht es, fertige Szenarios auszuwaehlen und in den
 * Editor zu laden
 * 
 *
 */
public class DialogSzenarioLaden extends JDialog {
	private DefaultListModel<Szenario> listmodel = new DefaultListModel<>();
	private JList<Szenario> list = new JList<>(listmodel);
	/**
	 * Stays null unless an entry is loaded, so showDialog returns null after Abbrechen, after
	 * closing the window, or when the list is empty.
	 */
	private Szenario szenario = null;

	/**
	 * Erzeugt den Dialog, initialisiert und setzt die noetigen
	 * Standardeinstellungen
	 */
	public DialogSzenarioLaden() {
		setTitle("Szenario laden");
		setBounds(100, 100, 300, 450);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());
		// createButtonPanel also adds its panel to SOUTH itself. Adding the same component again
		// moves it rather than duplicating it.
		getContentPane().add(createContentPanel(), BorderLayout.CENTER);
		getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);

		// Runs after the list and its model exist. Entries are only added after findSzenarioTypes
		// returns, so any listed exception leaves the list empty.
		ladeSzenarios();
	}

	/**
	 * Zeigt den Dialog zur Auswahl eines Szenarios an
	 * 
	 * @return das ausgewaehlte Szenario
	 */
	public Szenario showDialog() {
		setVisible(true);
		return szenario;
	}

	/**
	 * Befüllt das Content-Panel mit den Elementen
	 * 
	 * @return das fertig befuellte Panel
	 */
	private JPanel createContentPanel() {
		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new BorderLayout());

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(5, 5, 100, 200);
		contentPanel.add(scrollPane);

		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				if (evt.getClickCount() == 2) // Doppelklick
					ladeSzenario();
			}
		});
		// Shows getName() instead of toString(). Values that are not a Szenario keep the default
		// text.
		list.setCellRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (value instanceof Szenario) {
					setText(((Szenario) value).getName());
				}
				// Returns the renderer itself, already configured by the super call.
				return (this);
			}
		});
		scrollPane.setViewportView(list);
		return contentPanel;
	}

	/**
	 * Befuellt das Button-Panel mit dem Ladebutton und dem
	 * {@code ActionListener}. Es haengt in diesem Fall den
	 * {@code ActionListener} an, der den
	 * {@code Szenario} Laden-Knopf verwaltet
	 * 
	 * @return das fertig gefuellte Panel zum Hinzufuegen in die {@code ContentPane}
	 */
	private JPanel createButtonPanel() {
		JButton btLaden = new JButton("Laden");
		btLaden.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				ladeSzenario();

			}
		});
		JButton cancelButton = new JButton("Abbrechen");
		cancelButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				abbrechen();
			}
		});
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.add(btLaden);
		buttonPanel.add(cancelButton);

		getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		// Setzen der Laden-Taste als defaultButton
		getRootPane().setDefaultButton(btLaden);
		return buttonPanel;
	}

	/**
	 * Laedt das Szenario an der aktuellen Listenposition und schliesst den Dialog
	 */
	private void ladeSzenario() {
		// Shared by the double-click handler and the Laden button.
		int index = list.getSelectedIndex();
		// Ohne Auswahl bleibt der Dialog offen
		if (index < 0) {
			return;
		}
		szenario = listmodel.get(index);
		this.dispose();
	}

	/**
	 * Schliesst den Dialog zur Auswahl des Szenarios / bricht ab
	 */
	private void abbrechen() {
		this.dispose();
	}

	/**
	 * Laedt alle vorhandenen Szenarios
	 */
	private void ladeSzenarios() {
		try {
			List<Szenario> szenarios = SzenarioCrawler.findSzenarioTypes();
			for (Szenario szenario : szenarios) {
				listmodel.addElement(szenario);
			}
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | IllegalArgumentException
				| InvocationTargetException | NoSuchMethodException | SecurityException | URISyntaxException
				| IOException e) {
			e.printStackTrace();
		}
	}
}
