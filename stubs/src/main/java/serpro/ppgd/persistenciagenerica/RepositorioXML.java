/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.persistenciagenerica;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.DeclaracaoComIdentificador;
import serpro.ppgd.negocio.IdentificadorDeclaracaoXML;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Stores declarations as XML files, one per declaration at {@code id.getPathArquivo()}.
 *
 * File format: root element {@code <classe hash="...">} is the declaration object. Every
 * non-static, non-transient field of a program class is written by its Java field name: an
 * Informacao field as an attribute holding {@code asString()}, an ObjetoNegocio field as a child
 * element (recursively), and the items of a Colecao as child elements
 * {@code <item classe="fully.qualified.Class">}. The hash attribute is the SHA-256 (hex) of the
 * file text with {@code  hash="..."} removed. The backup of a declaration file is the same file
 * with ".bkp" appended. The id index (obterPathXmlIdsDeclaracoes) lists every identifier as an
 * {@code <identificador>} element of {@code <iddeclaracoes>}; it is written, the list itself is
 * built by scanning the declaration folders.
 */
public abstract class RepositorioXML {
	private static final String EXTENSAO_BACKUP = ".bkp";
	private static final String ITEM = "item";
	private static final String ATRIBUTO_CLASSE = "classe";
	private static final Pattern HASH = Pattern.compile(" hash=\"([0-9a-fA-F]*)\"");

	private final List<RepositorioXMLListener> listeners = new ArrayList<RepositorioXMLListener>();
	private Colecao listaIdDeclaracoes;

	public RepositorioXML() {
	}

	// ---- hooks of the concrete repository --------------------------------------------------

	protected abstract Colecao criarListaIdDeclaracoes();

	protected abstract boolean existeDeclaracao(IdentificadorDeclaracaoXML id);

	protected abstract DeclaracaoComIdentificador instanciarDeclaracao(IdentificadorDeclaracaoXML id);

	protected abstract IdentificadorDeclaracaoXML obterIdentificador(Colecao lista, String chave);

	protected abstract String obterNumeroIdentificacao(IdentificadorDeclaracaoXML id);

	protected abstract String obterPathDados();

	protected abstract String obterPathXmlIdsDeclaracoes();

	protected abstract DefaultTagHandler obterTagHandler();

	protected abstract void parseXml(Colecao lista, SAXParser parser, DefaultTagHandler th, XMLSaxHandler sh,
			File[] arquivosXml);

	protected abstract void removerIdentificador(Colecao lista, IdentificadorDeclaracaoXML id);

	public abstract String getXPathCopiaId();

	protected abstract String obterExpressaoRegularNomePasta();

	/** Copies every Informacao field of {@code origem} into the field of the same name of {@code copia}. */
	protected void copiaIdentificador(IdentificadorDeclaracaoXML origem, IdentificadorDeclaracaoXML copia) {
		for (Field f : campos(origem.getClass())) {
			Object valor = ler(f, origem);
			if (valor instanceof Informacao && f.getDeclaringClass().isInstance(copia)) {
				Object destino = ler(f, copia);
				if (destino instanceof Informacao) {
					((Informacao) destino).setConteudo(((Informacao) valor).asString());
				}
			}
		}
	}

	/** Called just before a declaration is written. */
	protected void antesDeSalvar(DeclaracaoComIdentificador declaracao) {
	}

	// ---- public API ------------------------------------------------------------------------

	public void addRepositorioXMLListener(RepositorioXMLListener listener) {
		listeners.add(listener);
	}

	/** Identifiers of every stored declaration, read once by scanning the data folder. */
	public Colecao getListaIdDeclaracoes() {
		if (listaIdDeclaracoes == null) {
			listaIdDeclaracoes = criarListaIdDeclaracoes();
			lerIdentificadores(listaIdDeclaracoes);
		}
		return listaIdDeclaracoes;
	}

	/** Forgets the identifier list so that the next getListaIdDeclaracoes scans the data folder again. */
	public void descartarListaIdDeclaracoes() {
		listaIdDeclaracoes = null;
	}

	public boolean existeDeclaracoes() {
		return !getListaIdDeclaracoes().recuperarLista().isEmpty();
	}

	/** Creates, saves and lists a new, empty declaration for the identifier. */
	public DeclaracaoComIdentificador criarDeclaracao(IdentificadorDeclaracaoXML id) {
		return criarDeclaracao(instanciarDeclaracao(id));
	}

	/** Saves an already built declaration as a new one and lists its identifier. */
	public DeclaracaoComIdentificador criarDeclaracao(DeclaracaoComIdentificador declaracao) {
		IdentificadorDeclaracaoXML id = declaracao.getIdentificador();
		Colecao lista = getListaIdDeclaracoes();
		if (existeDeclaracao(id)) {
			throw new IllegalStateException("Já existe declaração para " + obterNumeroIdentificacao(id));
		}
		antesDeSalvar(declaracao);
		escrever(declaracao, id.getPathArquivo());
		lista.recuperarLista().add(id);
		gravarIndice();
		for (RepositorioXMLListener l : new ArrayList<RepositorioXMLListener>(listeners)) {
			l.criouDeclaracao(declaracao);
		}
		return declaracao;
	}

	/** Loads a declaration for reading (backup, export...); the listeners are told recuperouDeclaracao. */
	public DeclaracaoComIdentificador recuperarDeclaracao(String chave) {
		IdentificadorDeclaracaoXML id = obterIdentificador(getListaIdDeclaracoes(), chave);
		if (id == null) {
			return null;
		}
		DeclaracaoComIdentificador declaracao = carregar(id);
		for (RepositorioXMLListener l : new ArrayList<RepositorioXMLListener>(listeners)) {
			l.recuperouDeclaracao(declaracao);
		}
		return declaracao;
	}

	/** Loads a declaration to work on it; the listeners are told abriuDeclaracao. */
	public DeclaracaoComIdentificador abrirDeclaracao(IdentificadorDeclaracaoXML id) {
		DeclaracaoComIdentificador declaracao = carregar(id);
		for (RepositorioXMLListener l : new ArrayList<RepositorioXMLListener>(listeners)) {
			l.abriuDeclaracao(declaracao);
		}
		return declaracao;
	}

	public DeclaracaoComIdentificador abrirDeclaracao(String chave) {
		IdentificadorDeclaracaoXML id = obterIdentificador(getListaIdDeclaracoes(), chave);
		return id == null ? null : abrirDeclaracao(id);
	}

	/** Writes the declaration over its file and refreshes its entry in the identifier list. */
	public void salvarDeclaracao(DeclaracaoComIdentificador declaracao) {
		IdentificadorDeclaracaoXML id = declaracao.getIdentificador();
		antesDeSalvar(declaracao);
		escrever(declaracao, id.getPathArquivo());
		Colecao lista = getListaIdDeclaracoes();
		IdentificadorDeclaracaoXML naLista = obterIdentificador(lista, obterNumeroIdentificacao(id));
		if (naLista == null) {
			lista.recuperarLista().add(id);
		} else if (naLista != id) {
			copiaIdentificador(id, naLista);
		}
		gravarIndice();
	}

	public void excluirDeclaracao(IdentificadorDeclaracaoXML id) {
		new File(id.getPathArquivo()).delete();
		removerIdentificador(getListaIdDeclaracoes(), id);
		gravarIndice();
	}

	/** Copies the declaration file to its backup (nothing happens if the declaration was never saved). */
	public void fazerBackup(IdentificadorDeclaracaoXML id) {
		File arquivo = new File(id.getPathArquivo());
		if (arquivo.isFile()) {
			copiar(arquivo, new File(arquivo.getPath() + EXTENSAO_BACKUP));
		}
	}

	/** Puts the backup of a declaration file (given by its path) back in place. */
	public void restaurarBackup(String pathArquivo) throws BackupInexistenteException {
		File backup = new File(pathArquivo + EXTENSAO_BACKUP);
		if (!backup.isFile()) {
			throw new BackupInexistenteException(backup.getPath());
		}
		copiar(backup, new File(pathArquivo));
	}

	public void excluirBackup(IdentificadorDeclaracaoXML id) throws BackupInexistenteException {
		File backup = new File(id.getPathArquivo() + EXTENSAO_BACKUP);
		if (!backup.isFile()) {
			throw new BackupInexistenteException(backup.getPath());
		}
		backup.delete();
	}

	// ---- scanning --------------------------------------------------------------------------

	private void lerIdentificadores(Colecao lista) {
		File[] pastas = new File(obterPathDados()).listFiles();
		if (pastas == null) {
			return;
		}
		Arrays.sort(pastas);
		try {
			SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
			DefaultTagHandler th = obterTagHandler();
			XMLSaxHandler sh = new XMLSaxHandler(th, getXPathCopiaId());
			String regex = obterExpressaoRegularNomePasta();
			for (File pasta : pastas) {
				if (!pasta.isDirectory() || !pasta.getName().matches(regex)) {
					continue;
				}
				File[] xmls = pasta.listFiles(new FileFilter() {
					public boolean accept(File f) {
						return f.isFile() && f.getName().toLowerCase().endsWith(".xml");
					}
				});
				if (xmls != null && xmls.length > 0) {
					Arrays.sort(xmls);
					parseXml(lista, parser, th, sh, xmls);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Erro ao criar o leitor XML", e);
		}
	}

	private void gravarIndice() {
		if (listaIdDeclaracoes == null) {
			return;
		}
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<iddeclaracoes>\n");
		for (Object id : listaIdDeclaracoes.recuperarLista()) {
			escreverObjeto(sb, "identificador", "", id, 1, new IdentityHashMap<Object, Boolean>());
		}
		sb.append("</iddeclaracoes>\n");
		File arquivo = new File(obterPathXmlIdsDeclaracoes());
		gravar(arquivo, sb.toString());
	}

	// ---- reading ---------------------------------------------------------------------------

	private DeclaracaoComIdentificador carregar(IdentificadorDeclaracaoXML id) {
		DeclaracaoComIdentificador declaracao = instanciarDeclaracao(id);
		String path = id.getPathArquivo();
		Element raiz;
		try {
			byte[] bytes = Files.readAllBytes(new File(path).toPath());
			String texto = new String(bytes, StandardCharsets.UTF_8);
			Matcher m = HASH.matcher(texto);
			if (!m.find() || !m.group(1).equalsIgnoreCase(hash(texto.substring(0, m.start()) + texto.substring(m.end())))) {
				throw new HashInvalidoException(path);
			}
			raiz = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(bytes)).getDocumentElement();
		} catch (HashInvalidoException e) {
			throw e;
		} catch (Exception e) {
			throw new HashInvalidoException(path);
		}
		// The second pass puts back the saved values over anything the observers recomputed while
		// the object tree was only partly loaded.
		preencher(declaracao, raiz, new IdentityHashMap<Object, Boolean>());
		preencher(declaracao, raiz, new IdentityHashMap<Object, Boolean>());
		try {
			Node copia = (Node) XPathFactory.newInstance().newXPath()
					.evaluate(getXPathCopiaId(), raiz.getOwnerDocument(), XPathConstants.NODE);
			if (copia instanceof Element) {
				preencher(id, (Element) copia, new IdentityHashMap<Object, Boolean>());
			}
		} catch (Exception e) {
			throw new HashInvalidoException(path);
		}
		return declaracao;
	}

	private void preencher(Object objeto, Element elemento, Map<Object, Boolean> ancestrais) {
		ancestrais.put(objeto, Boolean.TRUE);
		for (Field f : campos(objeto.getClass())) {
			Object valor = ler(f, objeto);
			if (valor instanceof Informacao) {
				if (elemento.hasAttribute(f.getName())) {
					((Informacao) valor).setConteudo(elemento.getAttribute(f.getName()));
				}
			} else if (valor != null && !ancestrais.containsKey(valor)) {
				Element filho = filho(elemento, f.getName());
				if (filho != null) {
					preencher(valor, filho, ancestrais);
				}
			}
		}
		if (objeto instanceof Colecao) {
			Colecao colecao = (Colecao) objeto;
			@SuppressWarnings("unchecked")
			List<Object> lista = colecao.recuperarLista();
			int n = 0;
			for (Node no = elemento.getFirstChild(); no != null; no = no.getNextSibling()) {
				if (!(no instanceof Element) || !ITEM.equals(no.getNodeName())) {
					continue;
				}
				Element itemXml = (Element) no;
				if (n < lista.size()) {
					preencher(lista.get(n), itemXml, ancestrais);
				} else {
					Object novo = instanciar(itemXml.hasAttribute(ATRIBUTO_CLASSE) ? itemXml.getAttribute(ATRIBUTO_CLASSE)
							: colecao.getTipoItens());
					preencher(novo, itemXml, ancestrais);
					lista.add(novo);
				}
				n++;
			}
			while (lista.size() > n) {
				lista.remove(lista.size() - 1);
			}
		}
		ancestrais.remove(objeto);
	}

	private static Element filho(Element pai, String nome) {
		for (Node no = pai.getFirstChild(); no != null; no = no.getNextSibling()) {
			if (no instanceof Element && nome.equals(no.getNodeName())) {
				return (Element) no;
			}
		}
		return null;
	}

	private static Object instanciar(String classe) {
		try {
			return Class.forName(classe, true, Thread.currentThread().getContextClassLoader()).newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("Não foi possível criar um item do tipo " + classe, e);
		}
	}

	// ---- writing ---------------------------------------------------------------------------

	private void escrever(DeclaracaoComIdentificador declaracao, String path) {
		StringBuilder sb = new StringBuilder();
		escreverObjeto(sb, "classe", "", declaracao, 0, new IdentityHashMap<Object, Boolean>());
		String corpo = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + sb;
		int fimNome = corpo.indexOf("<classe") + "<classe".length();
		String texto = corpo.substring(0, fimNome) + " hash=\"" + hash(corpo) + "\"" + corpo.substring(fimNome);
		gravar(new File(path), texto);
	}

	private void escreverObjeto(StringBuilder sb, String nome, String atributosExtras, Object objeto, int nivel,
			Map<Object, Boolean> ancestrais) {
		ancestrais.put(objeto, Boolean.TRUE);
		indentar(sb, nivel).append('<').append(nome).append(atributosExtras);
		List<Field> filhos = new ArrayList<Field>();
		for (Field f : campos(objeto.getClass())) {
			Object valor = ler(f, objeto);
			if (valor instanceof Informacao) {
				sb.append(' ').append(f.getName()).append("=\"");
				escapar(sb, ((Informacao) valor).asString()).append('"');
			} else if (valor != null && !ancestrais.containsKey(valor)) {
				filhos.add(f);
			}
		}
		List<?> itens = objeto instanceof Colecao ? ((Colecao) objeto).recuperarLista() : new ArrayList<Object>();
		if (filhos.isEmpty() && itens.isEmpty()) {
			sb.append("/>\n");
		} else {
			sb.append(">\n");
			for (Field f : filhos) {
				escreverObjeto(sb, f.getName(), "", ler(f, objeto), nivel + 1, ancestrais);
			}
			for (Object item : itens) {
				if (item != null && !ancestrais.containsKey(item)) {
					escreverObjeto(sb, ITEM, " " + ATRIBUTO_CLASSE + "=\"" + item.getClass().getName() + "\"", item,
							nivel + 1, ancestrais);
				}
			}
			indentar(sb, nivel).append("</").append(nome).append(">\n");
		}
		ancestrais.remove(objeto);
	}

	private static StringBuilder indentar(StringBuilder sb, int nivel) {
		for (int i = 0; i < nivel; i++) {
			sb.append("  ");
		}
		return sb;
	}

	private static StringBuilder escapar(StringBuilder sb, String texto) {
		if (texto == null) {
			return sb;
		}
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\n': sb.append("&#10;"); break;
			case '\r': sb.append("&#13;"); break;
			case '\t': sb.append("&#9;"); break;
			default:
				if (c >= 0x20) {
					sb.append(c);
				}
			}
		}
		return sb;
	}

	// ---- helpers ---------------------------------------------------------------------------

	/**
	 * Persistent fields of a program class, superclass fields first: non-static, non-transient,
	 * non-synthetic fields of type Informacao or ObjetoNegocio, declared outside the framework.
	 * A name already used by a superclass field is skipped.
	 */
	private static List<Field> campos(Class<?> classe) {
		List<Class<?>> hierarquia = new ArrayList<Class<?>>();
		for (Class<?> c = classe; c != null && !c.getName().startsWith("serpro.ppgd.") && c != Object.class; c = c
				.getSuperclass()) {
			hierarquia.add(0, c);
		}
		List<Field> campos = new ArrayList<Field>();
		Set<String> nomes = new HashSet<String>();
		for (Class<?> c : hierarquia) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
					continue;
				}
				if (!Informacao.class.isAssignableFrom(f.getType()) && !ObjetoNegocio.class.isAssignableFrom(f.getType())) {
					continue;
				}
				if (nomes.add(f.getName())) {
					f.setAccessible(true);
					campos.add(f);
				}
			}
		}
		return campos;
	}

	private static Object ler(Field f, Object objeto) {
		try {
			return f.get(objeto);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String hash(String texto) {
		try {
			byte[] d = MessageDigest.getInstance("SHA-256").digest(texto.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void gravar(File arquivo, String texto) {
		try {
			if (arquivo.getParentFile() != null) {
				arquivo.getParentFile().mkdirs();
			}
			Files.write(arquivo.toPath(), texto.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void copiar(File origem, File destino) {
		try {
			Files.copy(origem.toPath(), destino.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
